/*
 * Carries one user's video work as plain strings: identifiers, video and MIDI locations, author
 * picture and nickname, title and description, like state and several counters. It also keeps a
 * flag for whether a comment has already been made. It is only Serializable, so passing it between
 * components goes through Java serialization of all these fields.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class WorksBean implements Serializable
{
	private String id;//视频id
	private String userId;//用户id
	private String videoPath; //视频播放地址
	private String midiPath; //midi播放地址
	private String headpic ;//头像
	private String niceng ;//昵称
	private String createTime ;
	private String content ;//作品说明
	private String title ;
	/**
	 * Kept as a string, not a boolean, so callers compare its text value themselves.
	 */
	private String isLike ;
	private String videoCover;//视频封面图片
	private String commentAmount;//评论总数
	private String collectionAmount;//收藏量
	private String heatAmount;//热度
	private String likeAmount;//点赞数
	private String playAmount;//播放量
	/**
	 * Like the other counters, this is held as a string, so arithmetic on it needs parsing first.
	 */
	private String shareAmount;
	/**
	 * Starts false on every new instance and changes only through setCommented; serialization
	 * keeps its current value.
	 */
	private boolean isCommented=false;//是否已经评论过
	
	
	public String getPlayAmount() {
		return playAmount;
	}

	public void setPlayAmount(String playAmount) {
		this.playAmount = playAmount;
	}

	public String getLikeAmount() {
		return likeAmount;
	}

	public void setLikeAmount(String likeAmount) {
		this.likeAmount = likeAmount;
	}

	public String getCommentAmount() {
		return commentAmount;
	}

	public void setCommentAmount(String commentAmount) {
		this.commentAmount = commentAmount;
	}

	public String getCollectionAmount() {
		return collectionAmount;
	}

	public void setCollectionAmount(String collectionAmount) {
		this.collectionAmount = collectionAmount;
	}

	public String getHeatAmount() {
		return heatAmount;
	}

	public void setHeatAmount(String heatAmount) {
		this.heatAmount = heatAmount;
	}

	public String getShareAmount() {
		return shareAmount;
	}

	public void setShareAmount(String shareAmount) {
		this.shareAmount = shareAmount;
	}

	public void setCommented(boolean commented) {
		isCommented = commented;
	}

	public boolean isCommented() {
		return isCommented;
	}

	/**
	 * Returns the cover image path instead of a summary. String concatenation, or any view that
	 * shows toString(), therefore displays the cover location, and a null cover becomes "null"
	 * when concatenated.
	 */
	@Override
	public String toString() {
		return this.videoCover;
	}

	public String getVideoCover() {
		return videoCover;
	}

	public String getNiceng() {
		return niceng;
	}

	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}

	public String getId() {
		return id;
	}
	public String getUserId() {
		return userId;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public String getMidiPath() {
		return midiPath;
	}

	public String getHeadpic() {
		return headpic;
	}
	
	/**
	 * Another name for the nickname: it returns niceng, the same value as getNiceng, so setNiceng
	 * changes both.
	 */
	public String getUserName() {
		return niceng;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getContent() {
		return content;
	}
	public String getTitle() {
		return title;
	}
	
	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public void setNiceng(String niceng) {
		this.niceng = niceng;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public void setMidiPath(String midiPath) {
		this.midiPath = midiPath;
	}

	public String getIsLike() {
		return isLike;
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}
}
