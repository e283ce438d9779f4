/*
 * Event pairing a CourseMusicBox with an index.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai.event

import ysgq.yuehyf.com.communication.entry.CourseMusicBox

data class AiRoomShowQupuEvent(
    val data : CourseMusicBox,
    val index : Int
);
