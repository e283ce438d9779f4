/*
 * Rescales the note velocities of a MIDI Sequence track by track and then writes the sequence to a
 * file. saveMidi makes two passes over each track. The first sorts counted note events into low,
 * middle and high key bands and records each band's minimum and maximum velocity. The second maps
 * each collected event's velocity linearly onto a new range, taken either from the built-in
 * getMaxVolume/getZengyi tables or from midisoundparams. Callers set midisoundparams and the
 * callback, which are shared static state, before calling saveMidi; the parameters are cleared
 * after each run, and the callback fires only after the file is written.
 */
package com.melveren.pianoclass_student.midi

import android.util.Log
import com.melveren.pianoclass_tearcher.utils.MD5Util
import java.io.FileOutputStream
import jp.kshoji.javax.sound.midi.InvalidMidiDataException
import jp.kshoji.javax.sound.midi.MetaMessage
import jp.kshoji.javax.sound.midi.MidiEvent
import jp.kshoji.javax.sound.midi.Sequence
import jp.kshoji.javax.sound.midi.SysexMessage
import jp.kshoji.javax.sound.midi.io.StandardMidiFileWriter
import ysgq.yuehyf.com.communication.bean.GsonYinYuanParamBean

/**
 * 按低/中/高音区重新计算音符力度，并把序列写成 MIDI 文件
 */
class SaveMidiUtil {

    companion object {

        /**
         * Optional per-band gains and maximum velocities; when non-null they replace the
         * getZengyi/getMaxVolume tables for the next saveMidi call only, because saveMidi sets
         * this back to null before writing.
         */
        var midisoundparams: GsonYinYuanParamBean.Data? = null
        /**
         * Single shared listener for all calls; a later setCallBack replaces the earlier one, and
         * it is notified only after a successful write.
         */
        private var  callback: SaveMidiUtil.onDownComplete? = null

        @JvmStatic
        fun setCallBack(complete: SaveMidiUtil.onDownComplete) {
            callback = complete
        }

        /**
         * Changes the velocity bytes of the sequence's own events and then writes the sequence as
         * a type 1 standard MIDI file to midifilepathx, overwriting any file already there. A null
         * sequence fails at the !! before any work is done; write errors are caught and printed,
         * and the callback is then not called.
         */
        @JvmStatic
        @Throws(InvalidMidiDataException::class)
        fun saveMidi(midifilepathx: String, sequence: Sequence?) {
            // 一旦出现过 0x90 事件，后续（包括之后的音轨）就不再单独统计 0x80 事件
            var flage = false
            for (i in 0 until sequence!!.tracks.size) {
                val track = sequence.tracks.get(i)
                // Events whose velocities the second pass will rewrite; only note events with a
                // positive velocity byte are added.
                val tobeChagneEvents = ArrayList<MidiEvent>()
                //低音
                var maxNewvolumedi: Float = 0f
                // Minimums start at 127 and maximums at 0, so the first counted note sets both; a
                // band with no notes keeps 0 and 127.
                var minNewvolumedi: Float = 127f
                //中音
                var maxNewvolume: Float = 0f
                var minNewvolume: Float = 127f
                //高音
                var maxNewvolume2: Float = 0f
                var minNewvolume2: Float = 127f
                var j = 0
                // First pass: scans the track and gathers band statistics without changing any
                // event.
                while (track != null && j < track.size()) {
                    val mmIndex = j
                    val oevent: MidiEvent = track.get(mmIndex)
                    //记录音量部分
                    val tem = oevent.message
                    if (tem is MetaMessage) {
                        //Defines a meta event that Meta events are not included in the MIDI data stream
                        Log.e("MIDIVlume", "MetaMessage :"+MD5Util.byteArrayToHexString(tem.message))
                    } else if (tem is SysexMessage) {
                        Log.e("MIDIVlume", "SysexMessage :"+MD5Util.byteArrayToHexString(tem.message))
                        //A system exclusive (SysEx) MIDI message.An instance of this class represents a MIDI system exclusive message.
                        //Unlike the other MidiMessage types, which are expressed in binary, system exclusive messages are expressed in hexadecimal.
                    } else {
                        // The upper four bits of the status byte give the message type whatever
                        // the channel: 128 is note off, 144 is note on and 176 is control change.
                        val command = tem.message[0].toInt() and 0xF0
                        if (command == 176) {
                            //用于踏板事件.
                            Log.e("MIDIVlume", "踏板事件:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                        }
                        if (tem.length === 3 && command == 144) {
                            // A note-on with velocity 0 counts as a note-off under the MIDI
                            // convention, so only positive velocities feed the statistics.
                            if (tem.message[2] > 0F) {
                                flage = true

                                // 你要记录的参数去 tobeChagneEvents 中
                                Log.e("MIDIVlume", "Has 90 Event key:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                                // Key bands by note number: above 79 is high, 56 to 79 is middle,
                                // and 55 or below is low; for example, note 60 falls in the middle
                                // band.
                                if (tem.message[1] > 79) {
                                    if (tem.message[2] > maxNewvolume2) {
                                        maxNewvolume2 = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolume2) {
                                        minNewvolume2 = tem.message[2].toFloat()
                                    }
                                } else if (tem.message[1] > 55) {
                                    if (tem.message[2] > maxNewvolume) {
                                        maxNewvolume = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolume) {
                                        minNewvolume = tem.message[2].toFloat()
                                    }
                                } else {
                                    if (tem.message[2] > maxNewvolumedi) {
                                        maxNewvolumedi = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolumedi) {
                                        minNewvolumedi = tem.message[2].toFloat()
                                    }
                                }

                                tobeChagneEvents.add(oevent)
                                //is note on
                            } else {
                                //is note off
                                flage = true
                            }
                        } else if (tem.length === 3 && command == 128) {
                            // 0x80 velocities are counted only while no 0x90 event has appeared so
                            // far, in this track or any earlier one.
                            if (!flage && tem.message[2] > 0F) {
                                Log.e("MIDIVlume", "OnlyHas 80 Event key:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                                if (tem.message[1] > 79) {
                                    if (tem.message[2] > maxNewvolume2) {
                                        maxNewvolume2 = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolume2) {
                                        minNewvolume2 = tem.message[2].toFloat()
                                    }
                                } else if (tem.message[1] > 55) {
                                    if (tem.message[2] > maxNewvolume) {
                                        maxNewvolume = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolume) {
                                        minNewvolume = tem.message[2].toFloat()
                                    }
                                } else {
                                    if (tem.message[2] > maxNewvolumedi) {
                                        maxNewvolumedi = tem.message[2].toFloat()
                                    }
                                    if (tem.message[2] < minNewvolumedi) {
                                        minNewvolumedi = tem.message[2].toFloat()
                                    }
                                }

                                tobeChagneEvents.add(oevent)
                            }
                        }
                        // Each event advances j exactly once, because the continue skips the
                        // second increment.
                        j++
                        continue
                    }
                    j++
                }
                // Only tracks with at least one counted middle-band note are rescaled; a track
                // that has only low or high notes is written unchanged.
                if (maxNewvolume != 0F) {
                    Log.d("MIDIVlume", "trackId:" + i + " 底音maxvolume:" + maxNewvolumedi+ " 底音minVolume:" + minNewvolumedi)
                    Log.d("MIDIVlume", "trackId:" + i + " 中音maxvolume:" + maxNewvolume+ " 中音minVolume:" + minNewvolume)
                    Log.d("MIDIVlume", "trackId:" + i + " 高音maxvolume:" + maxNewvolume2+ " 高音minVolume:" + minNewvolume2)
                    // Keeps the low band's ceiling below the middle band's: a low maximum of 90
                    // with a middle maximum of 80 becomes 68, and low notes are later capped at
                    // that value.
                    if (maxNewvolumedi >= maxNewvolume) {
                        maxNewvolumedi = maxNewvolume - 12
                    }
                    //开始计算
                    var newmaxdi: Float = 0F
                    var newmindi: Float = 127f
                    var newmax: Float = 0F
                    var newmin: Float = 127f
                    var newmax2: Float = 0F
                    var newmin2: Float = 127f
                    // Second pass: rewrites the velocity of each collected event.
                    for (event in tobeChagneEvents.iterator()) {
                        val tem = event.message
                        if (tem is MetaMessage || tem is SysexMessage) {
                        } else {
                            val mes = tem.message
                            val command = mes[0].toInt() and 0xF0
                            if (tem.length >= 3) {
                                // Infix or binds tighter than ==, so this reads flage && command
                                // == 128. flage now reflects the whole first pass, so a note-off
                                // collected before the track's first note-on is still skipped
                                // here.
                                if (flage && command == 128 or 0x00) {
                                    continue
                                }
                                if (mes[2].toInt() == 0) {
                                    continue
                                }
                                // Input velocity range of each band. Before rounding and the floor
                                // below, the offset plus range times gain equals the band's target
                                // maximum, so a band's minimum maps to the offset and its maximum
                                // to the target.
                                val mw = (maxNewvolume - minNewvolume)
                                val lw = (maxNewvolumedi - minNewvolumedi)
                                val gw = (maxNewvolume2 - minNewvolume2)
                                var zengyi = 1f
                                var zengyi2 = 1f
                                var zengyi3 = 1f
                                var bzxiaozhuanghe = 0
                                var lxiaozhuanghe = 0
                                var hxiaozhuanghe = 0
                                if (midisoundparams == null) {
                                    // Example for a middle band with minimum 40 and maximum 80: a
                                    // range of 40 gives gain 0.8, getMaxVolume(80) gives 125, and
                                    // the offset is 125 - 32 = 93. Velocity 40 becomes 93, and
                                    // velocity 80 becomes 93 + 40 * 0.8 = 125.
                                    zengyi = getZengyi(mw)
                                    zengyi3 = getZengyi(lw)
                                    zengyi2 = getZengyi(gw)
                                    //中
                                    bzxiaozhuanghe = (getMaxVolume(maxNewvolume) - (maxNewvolume - minNewvolume) * zengyi).toInt()
                                    //低
                                    lxiaozhuanghe = (getMaxVolume(maxNewvolumedi) - (maxNewvolumedi - minNewvolumedi) * zengyi3).toInt()
                                    //高
                                    hxiaozhuanghe = (getMaxVolume(maxNewvolume2) - (maxNewvolume2 - minNewvolume2) * zengyi2).toInt()
                                } else {
                                    // The supplied gains and maximum voices replace both tables;
                                    // the same formula applies, with the given maximum in place of
                                    // getMaxVolume.
                                    zengyi = midisoundparams!!.getAltoGain().toFloat()
                                    zengyi3 = midisoundparams!!.getBassGain().toFloat()
                                    zengyi2 = midisoundparams!!.getTrebleGain().toFloat()
                                    var maxfaqiV = midisoundparams!!.getAltoMaxVoice().toInt()
                                    var maddifaqiV = midisoundparams!!.getBassMaxVoice().toInt()
                                    var maxfaqiV2 = midisoundparams!!.getTrebleMaxVoice().toInt()

                                    //中
                                    bzxiaozhuanghe = (maxfaqiV - (maxNewvolume - minNewvolume) * zengyi).toInt()
                                    //低
                                    lxiaozhuanghe = (maddifaqiV - (maxNewvolumedi - minNewvolumedi) * zengyi3).toInt()
                                    //高
                                    hxiaozhuanghe = (maxfaqiV2 - (maxNewvolume2 - minNewvolume2) * zengyi2).toInt()
                                }
                                Log.d("MIDIVlume", "trackId:" + i + "高 zengyi:" + zengyi2)
                                Log.d("MIDIVlume", "trackId:" + i + "中 zengyi:" + zengyi)
                                Log.d("MIDIVlume", "trackId:" + i + "低 zengyi:" + zengyi3)
                                // Sets a floor of 50 for each band's lowest output. Raising the
                                // offset shifts the whole band upward, so its top can then go
                                // above the target maximum.
                                if (bzxiaozhuanghe < 50) {
                                    bzxiaozhuanghe = 50
                                }
                                if (lxiaozhuanghe < 50) {
                                    lxiaozhuanghe = 50
                                }
                                if (hxiaozhuanghe < 50) {
                                    hxiaozhuanghe = 50
                                }
                                if (tem.length === 3 && (mes[0].toInt() and 0xF0 == 144 || mes[0].toInt() and 0xF0 == 128)
                                ) {
                                    // Uses the same key bands as the first pass; each formula maps
                                    // the band minimum to the offset and scales the distance above
                                    // the minimum by the band gain.
                                    if (mes[1] > 79) {
                                        //高音部分
                                        mes[2] = (hxiaozhuanghe + (mes[2] - minNewvolume2) * zengyi2).toInt().toByte()
                                        // toByte keeps only the low eight bits, so results from
                                        // 128 to 255 turn negative and are replaced by 127. For
                                        // example, offset 50, gain 2 and range 40 give a top of
                                        // 130, which becomes -126 and then 127.
                                        if (mes[2] < 0) {
                                            mes[2] = 127.toByte()
                                        }
                                        // Stores the edited bytes back into the message, and this
                                        // is what changes the sequence that is written later.
                                        tem.setMessage(mes, tem.length)
                                        // Only note-on results feed the new extremes; rewritten
                                        // note-offs are not counted.
                                        if (tem.getMessage()[0].toInt() and 0xF0 == 144) {
                                            if (mes[2] > newmax2)
                                                newmax2 = mes[2].toFloat()
                                            if (mes[2] < newmin2)
                                                newmin2 = mes[2].toFloat()
                                            Log.e("MIDIVlume", "Has New 90 Event key:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                                        }
                                    } else if (mes[1] > 55) {
                                        //中音部分
                                        mes[2] = (bzxiaozhuanghe + (mes[2] - minNewvolume) * zengyi).toInt().toByte()
                                        if (mes[2] < 0) {
                                            mes[2] = 127.toByte()
                                        }
                                        tem.setMessage(mes, tem.length)
                                        if (tem.getMessage()[0].toInt() and 0xF0 == 144) {
                                            newmax = if (mes[2] > newmax) mes[2].toFloat() else newmax
                                            newmin = if (mes[2] < newmin) mes[2].toFloat() else newmin
                                            Log.e("MIDIVlume", "Has New 90 Event key:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                                        }
                                    } else {
                                        // Low-band velocities are first capped at the low maximum,
                                        // which matters when that maximum was lowered to 12 below
                                        // the middle one.
                                        if (mes[2] > maxNewvolumedi) {
                                            mes[2] = maxNewvolumedi.toByte()
                                        }
                                        //底音部分
                                        mes[2] = (lxiaozhuanghe + (mes[2] - minNewvolumedi) * zengyi3).toInt().toByte()
                                        if (mes[2] < 0) {
                                            mes[2] = 127.toByte()
                                        }
                                        tem.setMessage(mes, tem.length)
                                        if (tem.getMessage()[0].toInt() and 0xF0 == 144) {
                                            if (mes[2] > newmaxdi)
                                                newmaxdi = mes[2].toFloat()
                                            if (mes[2] < newmindi)
                                                newmindi = mes[2].toFloat()
                                            Log.e("MIDIVlume", "Has New 90 Event key:" + tem.message[1].toInt() + " voluem:" + tem.message[2].toInt())
                                        }
                                    }
                                }
                            } else {
                                continue
                            }
                        }
                    }
                    Log.d("MIDIVlume", "trackId:" + i + " new gao maxvolume:" + newmax2+ " gao minVolume:" + newmin2)
                    Log.d("MIDIVlume", "trackId:" + i + " new z maxvolume:" + newmax+ " z minVolume:" + newmin)
                    Log.d("MIDIVlume", "trackId:" + i + " new d maxvolume:" + newmaxdi+ " d minVolume:" + newmindi)

                }
            }

            // Clearing the parameters here, before the write, means they apply to this call only
            // even if the write fails; a later call uses the built-in tables unless the parameters
            // are set again.
            midisoundparams = null
            val writer = StandardMidiFileWriter()
            //先放在同文件夹下
            try {
                val out: FileOutputStream = FileOutputStream(midifilepathx)
                try {
                    // File type 1 stores each track of the sequence as its own track chunk.
                    writer.write(sequence, 1, out)
                    out.flush()
                } finally {
                    // Closing in finally releases the stream even when write or flush throws; the
                    // exception then reaches the outer catch.
                    out.close()
                }
                // Reached only after a complete write and close, so a failed write skips it.
                callback?.onSuccess(midifilepathx)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Target top velocity for a band, taken from its input maximum, where louder input gives a
         * louder target: 65 gives 110, and 75 or above gives 125.
         */
        fun getMaxVolume(maxvlom: Float): Int {
            when {
                maxvlom < 30 -> return 85
                maxvlom < 40 -> return 90
                maxvlom < 50 -> return 95
                maxvlom < 60 -> return 100
                maxvlom < 70 -> return 110
                maxvlom < 75 -> return 115

            }
            return 125

        }

        /**
         * Gain from a band's velocity range, where narrower ranges are stretched more: a range of
         * 15 gives 1.5, and 10 or less gives 2. An empty band's range of 0 - 127 = -127 also gives
         * 2.
         */
        fun getZengyi(fanwei: Float): Float {
            when {
                fanwei > 30 -> return 0.8f
                fanwei > 20 -> return 1f
                fanwei > 10 -> return 1.5f
            }
            return 2f

        }



    }

    /**
     * Receives the written file path after saveMidi finishes writing.
     */
    interface onDownComplete {
        fun onSuccess(file: String)
    }


}
