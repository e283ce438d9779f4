// Stand-in for the Netless whiteboard SDK, which no registry serves: room connection phases.
package com.herewhite.sdk.domain;

public enum RoomPhase { connecting, connected, reconnecting, disconnecting, disconnected }
