/*
 * Serializable type with no fields or methods of its own.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class DrumAudio implements Serializable {
}
