/*
 * Gives the reply shape of GsonGetMusiclibraryDetailBean3 a second type name and adds nothing to
 * it.
 */
package ysgq.yuehyf.com.communication.bean;

public class GsonGetMusiclibraryDetailBean extends GsonGetMusiclibraryDetailBean3 {
}
