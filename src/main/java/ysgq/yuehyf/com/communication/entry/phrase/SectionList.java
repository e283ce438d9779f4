/*
 * An empty Serializable type with no fields or methods of its own.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import java.io.Serializable;

public class SectionList implements Serializable {
}
