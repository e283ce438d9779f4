/*
 * Declares no methods, so implementing it adds no behavior.
 */
package ysgq.yuehyf.com.communication.entry;

public interface RvMultiType {
}
