/*
 * Writes WebSocket frames in the RFC 6455 layout to the wrapped stream. writeFrame emits, in this
 * order, the flags byte, the length byte with the mask bit set, any extended length, a fresh
 * 4-byte mask, and the payload XORed with that mask. The order matters because the receiver reads
 * these fields by position. writeString writes raw bytes with no frame header.
 */
package com.syrovik.samtools.transport;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class FrameWriter extends FilterOutputStream {

    public FrameWriter(OutputStream outIn) {
        super(outIn);
    }

    private void writeFlags(CloseFrame frameIn) throws IOException {
        int flags = 0;
        flags |= (frameIn.isFin() ? 0x80 : 0x00);
        flags |= (frameIn.isRsv1() ? 0x40 : 0x00);
        flags |= (frameIn.isRsv2() ? 0x20 : 0x00);
        flags |= (frameIn.isRsv3() ? 0x10 : 0x00);
        // Only the low 4 bits of the opcode are kept, so the flag bits above them stay intact.
        flags |= frameIn.getOpcode() & 0xf;
        write(flags);
    }

    private void writeLength(CloseFrame frameIn) throws IOException {
        int msglen = frameIn.getPayloadLength();
        int maskbyte = 0x80; // mask bit
        // For example, a payload of 100 bytes gives 0x80|100. A payload of 300 bytes gives
        // 0x80|126 and then two length bytes. A payload of 70000 bytes gives 0x80|127 and then
        // eight length bytes.
        maskbyte |= msglen <= 125 ? msglen : msglen <= 65535 ? 126 : 127;
        write(maskbyte);
    }

    private void writeExtendedLength(CloseFrame frameIn) throws IOException {
        int msglen = frameIn.getPayloadLength();
        if (msglen <= 125) {
            return;
        }
        if (msglen <= 0xFFFF) {
            // For 300 bytes this writes 0x01 and then 0x2C.
            write((msglen >>  8) & 0xFF); // write 2 byte network (big endian) integer
            write((msglen      ) & 0xFF);
        } else {
            // msglen is an int, so the top four bytes of the 64-bit field are always zero.
            write(0); // upper 4 bytes of the 8 byte length are zero
            write(0);
            write(0);
            write(0);
            write((msglen >> 24) & 0xFF);
            write((msglen >> 16) & 0xFF);
            write((msglen >>  8) & 0xFF);
            write((msglen      ) & 0xFF);
        }
    }

    public void writeString(String content) throws IOException {
        write(ByteUtils.toBytes(content));
    }

    public void writeFrame(CloseFrame frameIn) throws IOException {
        writeFlags(frameIn);
        writeLength(frameIn);
        writeExtendedLength (frameIn);
        // A new mask is drawn for every frame and must be written before the payload it masks.
        byte[] mask = ByteUtils.randomBytes(4);
        write(mask);
        maskPayload(frameIn, mask);
    }

    private void maskPayload(CloseFrame frameIn, byte[] mask) throws IOException {
        byte[] bytesIn = frameIn.getPayload();
        if (bytesIn == null) {
            return; // nothing to send, 0 length payload (allowed)
        }
        for (int ii = 0; ii < bytesIn.length; ii++) {
            // ii % 4 cycles through the four mask bytes, and & 0xFF keeps the sign-extended XOR
            // within 0 to 255.
            write((bytesIn[ii] ^ mask[ii % 4]) & 0xFF);
        }
    }

}
