// Stand-in for the Netless whiteboard SDK, which no registry serves: a joined whiteboard room.
package com.herewhite.sdk;

public class Room {
}
