/*
 * Holds one MIDI message as raw bytes and orders messages by the unsigned big-endian number in
 * their last four bytes. compareTo reads that trailer through byteArrayToLong, so sorting puts
 * messages in ascending order of it. The main routine sums a digit series into a 1010-digit
 * decimal array and prints it. It then packs each digit into note-on and note-off messages, each
 * made of a status byte, key, velocity and a 4-byte timestamp.
 */
package com.melveren.pianoclass_tearcher.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MidiData implements Comparable {
    public byte[] mdatas;
    public long mtimespace = 0;
    public boolean isFile = false;

    public MidiData() {
    }

    public long getMtimespace() {
        return mtimespace;
    }

    public void setMtimespace(long mtimespace) {
        this.mtimespace = mtimespace;
    }

    public byte[] getMdatas() {
        return mdatas;
    }

    public void setMdatas(byte[] mdatas) {
        this.mdatas = mdatas;
    }

    /**
     * Copies the old bytes into a longer array and puts midi after them, so mdatas must be set
     * first; 7 bytes plus 3 gives 10.
     */
    public void appendMidi(byte[] midi) {
        byte[] newMdats = Arrays.copyOf(mdatas, mdatas.length + midi.length);
        System.arraycopy(midi, 0, newMdats, mdatas.length, midi.length);
        mdatas = newMdats;
    }

    @Override
    public int compareTo(Object another) {
        // Gives 1 when this object's trailer is larger, so the order is ascending; both arrays
        // need at least four bytes, and the argument must be a MidiData.
        if ((byteArrayToLong(((MidiData) another).mdatas, ((MidiData) another).mdatas.length - 4)) < byteArrayToLong(mdatas, mdatas.length - 4))
            return 1;
        else if ((byteArrayToLong(((MidiData) another).mdatas, ((MidiData) another).mdatas.length - 4)) == byteArrayToLong(mdatas, mdatas.length - 4))
            return 0;
        else
            return -1;
    }

    /**
     * 从offset起读取4字节（高位在前，无符号）转long
     *
     * @param b      源数组
     * @param offset 起始位置
     * @return long
     */
    public long byteArrayToLong(byte[] b, int offset) {
        long s = 0;
        for (int i = 0; i < 4; i++) {
            // Shift binds tighter than & and |, so each byte is masked to 0..255 before the OR and
            // is never sign-extended; bytes 00 00 01 2C read as 300.
            s = s << 8 | b[i + offset] & 0xff;
        }
        return s;
    }

    public static void main(String[] args) {

        char[] data = new char[1010];
        char[] temp = new char[1010];
        int i, j;
        data[1] = 2;
        temp[1] = 2;
        int mul;
        int cal;
        int sum;
        byte flag = 1;
        int a = 1;
        int cout = 0;
        // Each pass multiplies the term in temp by a, divides it by 2a+1 starting from the most
        // significant digit, and adds it into data with carries. The loop stops once the term is
        // zero from index 1 on, or after 200000000 passes.
        while (flag != 0) {
            mul = 0;
            cout++;
            if (cout >= 200000000) break;
            for (i = 1009; i > 0; i--) {
                cal = mul + temp[i] * a;
                temp[i] = (char) (cal % 10);
                mul = cal / 10;
            }
            mul = 0;
            for (i = 0; i < 1010; i++) {
                cal = temp[i] + mul * 10;
                temp[i] = (char) (cal / (a * 2 + 1));

                mul = cal % (a * 2 + 1);
            }

            flag = 0;
            for (i = 1009; i > 0; i--) {
                sum = data[i] + temp[i];
                data[i] = (char) (sum % 10);
                data[i - 1] += sum / 10;

                flag |= temp[i];
            }
            a++;
        }

        System.out.print(cout + "");

        ByteBuffer midiMessageBuf = ByteBuffer.allocate(7);
        int timeStamp = 0;
        for (j = 1; j < 1010; j++) {
            System.out.print((Integer.toString(data[j])));
            if (j == 1) System.out.print(".");
            midiMessageBuf.clear();
            midiMessageBuf.put((byte) 144);
            midiMessageBuf.put((byte) (data[j] + 33));//按键值
            // Math.cos takes radians, and truncation sets the velocity to 49 or 50, or to 51 when
            // j is a multiple of 5, since cos(0) is 1.
            midiMessageBuf.put((byte) (int) (50 + (Math.cos((j % 5) * 2 * 36))));     //击打力度
            midiMessageBuf.putInt(timeStamp / 5);
            midiMessageBuf.flip();
            byte[] data1 = new byte[7];
            for (int k = 0; k < 7; k++) {
                data1[k] = midiMessageBuf.array()[midiMessageBuf.arrayOffset() + k];
            }
            try {
                // Waits 300 ms when j%3==1 and 600 ms otherwise; timeStamp grows by the same
                // amount below, so each stamp is the elapsed milliseconds divided by 5.
                Thread.sleep((60 * 10) / (j % 3 == 1 ? 2 : 1));
            } catch (Exception e) {

            }

            midiMessageBuf.clear();
            midiMessageBuf.put((byte) 128);
            midiMessageBuf.put((byte) (data[j] + 33));//按键值
            midiMessageBuf.put((byte) 0);     //击打力度
            midiMessageBuf.putInt(timeStamp / 5);
            midiMessageBuf.flip();
            for (int k = 0; k < 7; k++) {
                data1[k] = midiMessageBuf.array()[midiMessageBuf.arrayOffset() + k];
            }
            timeStamp += (60 * 10) / (j % 3 == 1 ? 2 : 1);
        }
        System.out.println();
    }
}
