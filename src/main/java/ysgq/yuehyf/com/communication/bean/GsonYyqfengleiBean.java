/*
 * Adds no members; it is a GsonGetSubjectListBean with the same id and name list.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonYyqfengleiBean extends GsonGetSubjectListBean {
}
