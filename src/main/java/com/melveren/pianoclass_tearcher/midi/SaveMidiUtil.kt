/*
 * Rescales the note velocities in a MIDI sequence so that the low, middle and high key ranges of
 * each track are spread between fixed or caller-supplied volume bounds, then writes the sequence
 * to a file. When a list of sections is given, it also silences notes that fall at or near each
 * section's start tick. It returns the ticks where the sections can be cut. saveMidi works in two
 * passes over each track. The first pass collects note events and measures the velocity range of
 * each key band. The second pass remaps those velocities in place and applies the section
 * silencing. The companion keeps two static fields shared by every call: a completion callback,
 * and one-shot volume parameters that are cleared after each save.
 */
package com.melveren.pianoclass_tearcher.midi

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
import ysgq.yuehyf.com.communication.entry.SingDivideBean

class SaveMidiUtil {
    companion object {

        /**
         * This is static and shared by all callers. It is replaced only through setCallBack and is
         * invoked only after the file has been written without an exception.
         */
        private var callback: onDownComplete? = null
        /**
         * When this is non-null, its gains and max voices replace the values from getZengyi and
         * getMaxVolume for every track of the next save. saveMidi sets it back to null after
         * processing, so it must be set again before each call that needs it.
         */
        var midisoundparams: GsonYinYuanParamBean.Data? = null

        /**
         * 保存midi
         * [sequence]
         * @throws InvalidMidiDataException
         */
        @Throws(InvalidMidiDataException::class)
        @JvmStatic
        fun saveMidi(midifilepathx: String, sequence: Sequence?): MutableList<Int> {
            // With no section list, nothing is silenced for cutting and the returned list is
            // always empty. Only the velocity remapping and the file write take effect.
            return saveMidi(midifilepathx, sequence, null, 0, false)
        }

        @Throws(InvalidMidiDataException::class)
        @JvmStatic
        fun saveMidi(midifilepathx: String, sequence: Sequence?, jiePaiInfo: List<SingDivideBean>?, singPaiTick: Int): MutableList<Int> {
            // Silences notes only at exact section start ticks, not in a window around them.
            return saveMidi(midifilepathx, sequence, jiePaiInfo, singPaiTick, false)
        }

        /**
         * Each section's startBeat is turned into a tick by multiplying by 30. singPaiTick is the
         * half-width, in ticks, of the silencing window used when isExpandScope is true. The
         * returned list holds at most one tick per section start that is followed by a later note.
         */
        @Throws(InvalidMidiDataException::class)
        @JvmStatic
        fun saveMidi(midifilepathx: String, sequence: Sequence?, jiePaiInfo: List<SingDivideBean>?, singPaiTick: Int,
                     isExpandScope: Boolean): MutableList<Int> {
            // The sequence must be non-null; the !! throws before any work or file output if it is
            // null.
            val trackCount = sequence!!.tracks.size
            // Filled only in the section-cutting branch; a duplicate tick is never added twice.
            val tickList: MutableList<Int> = ArrayList()
            //处理所有通道内的Data.
            var hasOnEvent = false
            // 将第一个轨道的第一个存储为  需要分派的节拍
            var setCompareTick = true
            // hasOnEvent and setCompareTick are declared outside this loop, so their values carry
            // over from one track to the next and are never reset.
            for (i in 0 until trackCount) {
                val track = sequence.tracks.get(i)
                //获取分派音符的数据重新存储
                val newTrack = ArrayList<MidiEvent>()
                // Minimums start at 127 and maximums at 0, so the first note sets both. A band
                // with no notes keeps min 127 and max 0, which gives a range of -127.
                var minbass = 127f
                var maxbass = 0f
                var minZhong = 127f
                var maxZhong = 0f

                var minGao = 127f
                var maxGao = 0f
                // The first pass only measures velocities and collects note events into newTrack.
                // It changes no messages.
                for (j in 0 until (track?.size() ?: 0)) {
                    val event = track.get(j)
                    // Meta and SysEx events are only logged. They never enter newTrack, so the
                    // rest of the method leaves them untouched.
                    if (event.message is MetaMessage) {
                        val metamsg: MetaMessage = event.message as MetaMessage
                        Log.e("MIDIVlume", "MetaMessage :${MD5Util.byteArrayToHexString(metamsg.message)}")
                    } else if (event.message is SysexMessage) {
                        val metamsg: SysexMessage = event.message as SysexMessage
                        Log.e("MIDIVlume", "SysexMessage :${MD5Util.byteArrayToHexString(metamsg.message)}")
                    } else {
                        val metamsg = event.message
                        // Masking with 0xF0 drops the channel number, so 0x90 to 0x9F all count as
                        // note-on, and 0xB0 is any control change.
                        val Command = metamsg.message[0].toInt() and 0xF0
                        if (Command == 0xB0) {
                            Log.e("MIDIVlume", "踏板事件:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                        }
                        if (metamsg.length == 3 && Command == 0x90) {// NoteOn
                            if (metamsg.message[2] > 0) {
                                Log.e("MIDIVlume", "Has 90 Event key:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                                // Bands are chosen by key number: above 79 is high, 56 to 79 is
                                // middle, and 55 and below is bass. For example, key 60 goes to
                                // the middle band.
                                if (metamsg.message[1] > 79) {
                                    if (metamsg.message[2] > maxGao) {
                                        maxGao = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minGao) {
                                        minGao = metamsg.message[2].toFloat()
                                    }
                                } else if (metamsg.message[1] > 55) {
                                    if (metamsg.message[2] > maxZhong) {
                                        maxZhong = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minZhong) {
                                        minZhong = metamsg.message[2].toFloat()
                                    }
                                } else {
                                    if (metamsg.message[2] > maxbass) {
                                        maxbass = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minbass) {
                                        minbass = metamsg.message[2].toFloat()
                                    }
                                }
                                hasOnEvent = true
                                newTrack.add(event)
                            } else {
                                // A note-on with velocity 0 marks that note-ons exist but is not
                                // collected or measured.
                                hasOnEvent = true
                            }

                        } else if (metamsg.length == 3 && Command == 0x80 && !hasOnEvent) {
                            // Note-offs are used only while no note-on has been seen in this or
                            // any earlier track. This lets files that carry note-off velocities
                            // still be measured.
                            if (metamsg.message[2] > 0) {
                                Log.e("MIDIVlume", "OnlyHas 80 Event key:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                                if (metamsg.message[1] > 79) {
                                    if (metamsg.message[2] > maxGao) {
                                        maxGao = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minGao) {
                                        minGao = metamsg.message[2].toFloat()
                                    }
                                } else if (metamsg.message[1] > 55) {
                                    if (metamsg.message[2] > maxZhong) {
                                        maxZhong = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minZhong) {
                                        minZhong = metamsg.message[2].toFloat()
                                    }
                                } else {
                                    if (metamsg.message[2] > maxbass) {
                                        maxbass = metamsg.message[2].toFloat()
                                    }
                                    if (metamsg.message[2] < minbass) {
                                        minbass = metamsg.message[2].toFloat()
                                    }
                                }
                                newTrack.add(event)
                            }
                        }
                    }
                }
                // 没有中音音符的轨道不处理
                if (maxZhong != 0f) {
                    // maxZhong stays 0 only when no middle-band note with a positive velocity was
                    // collected. Such tracks are written out unchanged.
                    Log.d("MIDIVlume", "trackId:$i 底音maxvolume:$maxbass 底音minVolume:$minbass")
                    Log.d("MIDIVlume", "trackId:$i 中音maxvolume:$maxZhong 中音minVolume:$minZhong")
                    Log.d("MIDIVlume", "trackId:$i 高音maxvolume:$maxGao 高音minVolume:$minGao")
                    // 当计算最大音量超过了 中音的时候 重新设置为中音减去 12
                    if (maxbass >= maxZhong) {
                        // This keeps the bass ceiling below the middle band. For example, maxZhong
                        // 80 and maxbass 90 give maxbass 68.
                        maxbass = maxZhong - 12
                    }
                    // 处理后的音量统计
                    var newMaxGao = 0f
                    // These after-mapping statistics are only logged and do not affect the output.
                    var newMaxZhong = 0f
                    var newMaxbass = 0f
                    var newMinbass = 127f
                    // lastTick and currentTickIndex are per track. They remember the most recent
                    // section start that was hit, for the tick recording below.
                    var lastTick = 0L
                    var newMinZhong = 127f
                    var newMinGao = 127f
                    var currentTickIndex = 0
                    // newTrack holds the same event objects as the track, so the changes made here
                    // end up in the sequence that is written.
                    for (j in newTrack.indices) {
                        val event = newTrack.get(j)
                        if (event.message is MetaMessage) {
                            continue
                        } else if (event.message is SysexMessage) {
                            continue
                        }
                        val metamsg = event.message
                        val mmByte = metamsg.message
                        val Command = mmByte[0].toInt() and 0xF0

                        // By now hasOnEvent reflects every event scanned in this and earlier
                        // tracks. Once any note-on exists, note-offs are skipped here, and notes
                        // already at velocity 0 are never remapped.
                        if (metamsg.length >= 3 && (!hasOnEvent || Command != 0x80) && mmByte[2] != 0.toByte()) {
                            // 影响音量的参数
                            var baseDi: Int
                            var baseZhong: Int
                            var baseGao: Int
                            // A range comes out negative when its band had no notes. The three
                            // ranges are recomputed for every event but depend only on per-track
                            // values.
                            val entireGao = maxGao - minGao
                            val entireZhong = maxZhong - minZhong
                            val entireDi = maxbass - minbass
                            val zengyigao: Float
                            val zengyizhong: Float
                            val zengyidi: Float
                            if (midisoundparams == null) {
                                // For example, a middle band of 60 to 90 has a range of 30. That
                                // gives a gain of 1.0, an average of getMaxVolume(90) = 125, and a
                                // base of 125 - 30 × 1.0 = 95.
                                zengyizhong = getZengyi(entireZhong)
                                zengyidi = getZengyi(entireDi)
                                zengyigao = getZengyi(entireGao)
                                val aveZhongvolume = getMaxVolume(maxZhong)
                                val aveDivolume = getMaxVolume(maxbass)
                                val aveGaovolume = getMaxVolume(maxGao)
                                baseZhong = (aveZhongvolume - entireZhong * zengyizhong).toInt()
                                baseDi = (aveDivolume - entireDi * zengyidi).toInt()
                                baseGao = (aveGaovolume - entireGao * zengyigao).toInt()
                            } else {
                                // The caller-supplied gains and max voices go through the same
                                // base formula, so a base can still be raised to the floor of 50
                                // below.
                                zengyizhong = midisoundparams!!.altoGain.toFloat()
                                zengyidi = midisoundparams!!.bassGain.toFloat()
                                zengyigao = midisoundparams!!.trebleGain.toFloat()
                                val aveZhongvolume = midisoundparams!!.altoMaxVoice
                                val aveDivolume = midisoundparams!!.bassMaxVoice
                                val aveGaovolume = midisoundparams!!.trebleMaxVoice
                                baseZhong = (aveZhongvolume - entireZhong * zengyizhong).toInt()
                                baseDi = (aveDivolume - entireDi * zengyidi).toInt()
                                baseGao = (aveGaovolume - entireGao * zengyigao).toInt()
                            }

                            Log.d("MIDIVlume", "trackId:$i" + "高 zengyi:" + zengyigao)
                            Log.d("MIDIVlume", "trackId:$i" + "中 zengyi:" + zengyizhong)
                            Log.d("MIDIVlume", "trackId:$i" + "低 zengyi:" + zengyidi)

                            // Each base is floored at 50, so the quietest note of a band maps to
                            // at least 50.
                            if (baseZhong < 50) {
                                baseZhong = 50
                            }

                            if (baseDi < 50) {
                                baseDi = 50
                            }

                            if (baseGao < 50) {
                                baseGao = 50
                            }

                            if (metamsg.length == 3 && (Command == 0x90 || Command == 0x80)) {
                                if (mmByte[1] > 79) {
                                    // The velocity is mapped linearly: base plus the distance
                                    // above the band minimum, times the gain. With base 95, min 60
                                    // and gain 1.0, a velocity of 75 becomes 110 and 90 becomes
                                    // 125.
                                    val devolume = (baseGao + (mmByte[2] - minGao) * zengyigao)
                                    mmByte[2] = devolume.toInt().toByte()
                                    // A result from 128 to 255 becomes a negative byte after
                                    // toByte. This check turns that result into 127.
                                    if (mmByte[2] < 0) {
                                        mmByte[2] = 127
                                    }
                                    // setMessage stores the changed byte array as the event's
                                    // message data.
                                    metamsg.setMessage(mmByte, metamsg.length)
                                    // Only note-ons are counted in the new statistics, although
                                    // note-offs are remapped too.
                                    if (Command == 0x90) {
                                        if (mmByte[2] > newMaxGao) {
                                            newMaxGao = mmByte[2].toFloat()
                                        }
                                        if (mmByte[2] < newMinGao) {
                                            newMinGao = mmByte[2].toFloat()
                                        }
                                        Log.e("MIDIVlume", "Has New 90 Event key:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                                    }
                                } else if (mmByte[1] > 55) {
                                    val devolume = (baseZhong + (mmByte[2] - minZhong) * zengyizhong)
                                    mmByte[2] = devolume.toInt().toByte()
                                    if (mmByte[2] < 0) {
                                        mmByte[2] = 127
                                    }
                                    metamsg.setMessage(mmByte, metamsg.length)

                                    if (Command == 0x90) {
                                        if (mmByte[2] > newMaxZhong) {
                                            newMaxZhong = mmByte[2].toFloat()
                                        }

                                        if (mmByte[2] < newMinZhong) {
                                            newMinZhong = mmByte[2].toFloat()
                                        }

                                        Log.e("MIDIVlume", "Has New 90 Event key:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                                    }
                                } else {
                                    // 底部音量最大 音量设置
                                    if (mmByte[2] > maxbass) {
                                        // Bass velocities are first capped at maxbass, which may
                                        // have been lowered to maxZhong - 12, before they are
                                        // mapped.
                                        mmByte[2] = maxbass.toInt().toByte()
                                    }

                                    val devolume = (baseDi + (mmByte[2] - minbass) * zengyidi)
                                    mmByte[2] = devolume.toInt().toByte()
                                    if (mmByte[2] < 0) {
                                        mmByte[2] = 127
                                    }
                                    metamsg.setMessage(mmByte, metamsg.length)

                                    if (Command == 0x90) {
                                        if (mmByte[2] > newMaxbass) {
                                            newMaxbass = mmByte[2].toFloat()
                                        }

                                        if (mmByte[2] < newMinbass) {
                                            newMinbass = mmByte[2].toFloat()
                                        }

                                        Log.e("MIDIVlume", "Has New 90 Event key:${metamsg.message[1]} voluem:${metamsg.message[2]}")
                                    }
                                }
                            }

                            // 切割
                            if (jiePaiInfo != null && jiePaiInfo.isNotEmpty()) {
                                // After a section start is hit, the first note at a different,
                                // nonzero tick records one cut tick, and recording then stops
                                // until the next start. If that note already lies at or past the
                                // next section's start, the previous start tick is recorded
                                // instead.
                                if (setCompareTick) {
                                    if (setCompareTick && event.tick != 0L && (lastTick != event.tick && !tickList.contains(event.tick.toInt()))) {
                                        // For example, sections at beats 4 and 5 start at ticks
                                        // 120 and 150. If a note at 120 is followed next by a note
                                        // at 150, the check sees 150 ≥ 150 and records 120.
                                        if (currentTickIndex + 1 < jiePaiInfo.size && event.tick >= jiePaiInfo[currentTickIndex + 1].startBeat * 30L) {
                                            tickList.add(lastTick.toInt())
                                        } else {
                                            tickList.add(event.tick.toInt())
                                        }
                                        setCompareTick = false
                                    }
                                }

                                // Each event is tested against every section, so the cost grows
                                // with notes times sections.
                                for (k in jiePaiInfo.indices) {
                                    if (isExpandScope) {
                                        // In expanded mode, an exact hit on a section start or
                                        // tick 0 only records position. Silencing is decided by
                                        // the window test below.
                                        if (event.tick == 0L || event.tick == jiePaiInfo[k].startBeat * 30L) {
                                            lastTick = event.tick
                                            currentTickIndex = k
                                            setCompareTick = true
                                        }
                                        // The window is exclusive on both ends. For example,
                                        // startBeat 4 and singPaiTick 10 silence notes at ticks
                                        // 111 to 129.
                                        if (event.tick != 0L && (event.tick < jiePaiInfo[k].startBeat * 30L + singPaiTick) && (event.tick > jiePaiInfo[k].startBeat * 30L - singPaiTick)) {
                                            // Velocity 0 makes a note-on act as a note-off under
                                            // the MIDI standard, so the note is effectively
                                            // removed.
                                            mmByte[2] = 0.toByte()
                                            metamsg.setMessage(mmByte, metamsg.length)
                                            Log.e("jumper", "isExpandScope delete ticks:${event.tick / 30}")
                                        } else if (event.tick == 0L) {
                                            mmByte[2] = 0.toByte()
                                            metamsg.setMessage(mmByte, metamsg.length)
                                            Log.e("jumper", "isExpandScope delete ticks:${event.tick / 30}")
                                        }
                                    } else if (event.tick == 0L || event.tick == jiePaiInfo[k].startBeat * 30L) {
                                        // In exact mode, notes at tick 0 or exactly on a section
                                        // start are silenced and the position is recorded.
                                        mmByte[2] = 0.toByte()
                                        metamsg.setMessage(mmByte, metamsg.length)
                                        lastTick = event.tick
                                        currentTickIndex = k
                                        setCompareTick = true
                                        Log.e("jumper", "delete ticks:${event.tick / 30}")
                                    }
                                }
                            }
                        }
                    }

                    Log.d("MIDIVlume", "trackId:$i new gao maxvolume:$newMaxGao gao minVolume:$newMinGao")
                    Log.d("MIDIVlume", "trackId:$i new z maxvolume:$newMaxZhong z minVolume:$newMinZhong")
                    Log.d("MIDIVlume", "trackId:$i new d maxvolume:$newMaxbass d minVolume:$newMinbass")
                }
            }
            // 将数据清空
            midisoundparams = null
            //写出MIDI文件
            val writer = StandardMidiFileWriter()
            // The file is written as a type 1 MIDI file, and use closes the stream. Any exception
            // is printed and swallowed, the callback is skipped, and the tick list is still
            // returned.
            try {
                val output = FileOutputStream(midifilepathx)
                output.use {
                    writer.write(sequence, 1, output)
                    output.flush()
                }
                callback?.onSuccess(midifilepathx)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return tickList
        }

        @JvmStatic
        fun setCallBack(complete: onDownComplete?) {
            // A null argument clears the callback.
            callback = complete
        }

        /**
         * 根据原音的最大音量设置模拟的最大音量  平均后面的话按这个来计算
         * [maxvlom]
         */
        fun getMaxVolume(maxvlom: Float): Int {
            // The input is the band's original maximum velocity, and the result grows in steps
            // with it. For example, 65 maps to 110 and 80 maps to 125.
            return if (maxvlom < 30) {
                77 + 8
            } else if (maxvlom < 40) {
                77 + 13
            } else if (maxvlom < 50) {
                77 + 18
            } else if (maxvlom < 60) {
                77 + 23
            } else if (maxvlom < 70) {
                77 + 33
            } else if (maxvlom < 75) {
                77 + 38
            } else {
                77 + 48
            }
        }

        /**
         * 模拟最大声音与原音最小声音之间的差值 负责放大，当原音的差值越大 模拟的音量与原音的差值越小
         * [fanwei]
         */
        fun getZengyi(fanwei: Float): Float {
            // The input is a band's velocity range, and the gain grows as the range narrows. For
            // example, 25 gives 1.0 and 8 gives 2.0. An empty band's range of -127 also gives 2.0.
            return (if (fanwei > 30) {
                0.8
            } else if (fanwei > 20) { // 范围大于20左右
                1.0
            } else if (fanwei > 10) {
                1.5
            } else {
                2.0
            }).toFloat()
        }


    }

    /**
     * Notified with the output path after a successful write.
     */
    interface onDownComplete {
        fun onSuccess(file: String)
    }


}
