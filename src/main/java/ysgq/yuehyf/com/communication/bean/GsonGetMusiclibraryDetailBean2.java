/*
 * Another type name for the reply shape of GsonGetMusiclibraryDetailBean3, with no members of its
 * own.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonGetMusiclibraryDetailBean2 extends GsonGetMusiclibraryDetailBean3 {
}
