/*
 * Pairs a room token string with an int service type, through plain getters and setters that do no
 * checks.
 */
package ysgq.yuehyf.com.communication.entry;

public class RoomTokenVsServiceTypeVo {
	private String roomToken;
	private int serviceType;

	public String getRoomToken() {
		return roomToken;
	}

	public void setRoomToken(String roomToken) {
		this.roomToken = roomToken;
	}

	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
}
