/*
 * Implements the Salsa20 core, the XSalsa20 stream cipher and the Poly1305 one-time authenticator
 * over plain byte arrays, with no object state. xsalsa20StreamXor first runs salsa20Core in its
 * HSalsa20 mode (h != 0) over the first 16 nonce bytes to derive a 32-byte subkey.
 * salsa20StreamXor then combines nonce bytes 16..23 with a 64-bit block counter to make 64-byte
 * keystream blocks and XORs them into the output. poly1305Auth works separately on 17-limb
 * base-256 numbers, using addLimbs and ADDEND for its arithmetic, while loadLe32 and storeLe32
 * move words in and out of the core.
 */
package h0;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import app.util.AppUtils;
import kotlin.text.Charsets;

public abstract class NaclCore {
    /**
     * The 16 constant bytes loaded into diagonal words 0, 5, 10 and 15 of the state; both stream
     * functions pass it to salsa20Core as c.
     */
    public static final byte[] SIGMA = "expand 32-byte k".getBytes(Charsets.UTF_8);
    /**
     * As limbs this is 5 + 252·2^128, which equals 2^136 − (2^130 − 5); adding it modulo 2^136
     * subtracts the Poly1305 prime, and the top bit of the result tells whether h was below it.
     */
    public static final int[] ADDEND = {5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 252};

    /**
     * Adds c into h as 17 little-endian base-256 limbs and leaves every limb of h in 0..255; a
     * carry out of limb 16 is dropped, so the sum is taken modulo 2^136. Both arrays need at least
     * 17 entries. Example: h[0]=200 and c[0]=100 give h[0]=44 and a carry of 1 into limb 1.
     */
    public static void addLimbs(int[] h, int[] c) {
        int carry = 0;
        for (int i = 0; i < 17; i++) {
            int sum = h[i] + c[i] + carry;
            h[i] = sum & 255;
            carry = sum >>> 8;
        }
    }

    /**
     * With h equal to 0 this writes one 64-byte Salsa20 block. With any other h it writes 32 bytes
     * taken from words 0, 5, 10, 15 and 6..9 of the permuted state (HSalsa20), which
     * xsalsa20StreamXor uses as its subkey. n must have 16 readable bytes, k 32 and c 16.
     */
    public static void salsa20Core(byte[] out, byte[] n, byte[] k, byte[] c, int h) {
        int index = 0;
        int[] state = new int[16];
        int[] initial = new int[16];
        // Constants go on the diagonal, key words into 1..4 and 11..14, and the 16 input bytes of
        // n into 6..9.
        state[0] = loadLe32(0, c);
        state[1] = loadLe32(0, k);
        state[2] = loadLe32(4, k);
        state[3] = loadLe32(8, k);
        state[4] = loadLe32(12, k);
        state[5] = loadLe32(4, c);
        state[6] = loadLe32(0, n);
        state[7] = loadLe32(4, n);
        state[8] = loadLe32(8, n);
        state[9] = loadLe32(12, n);
        state[10] = loadLe32(8, c);
        state[11] = loadLe32(16, k);
        state[12] = loadLe32(20, k);
        state[13] = loadLe32(24, k);
        state[14] = loadLe32(28, k);
        state[15] = loadLe32(12, c);
        // Keeps the starting words so they can be added back after the rounds.
        IntIterator it = new IntRange(0, 15).iterator();
        while (it.hasNext()) {
            int i = it.nextInt();
            initial[i] = state[i];
        }
        // Each step of this progression runs one column round and one row round, so the round
        // count follows from the range and step that AppUtils builds.
        IntProgression rounds = AppUtils.stepProgression(AppUtils.makeRange(0, 20), 2);
        int round = rounds.getFirst();
        int last = rounds.getLast();
        int step = rounds.getStep();
        // Enters the loop only when the progression is non-empty, and leaves it once round reaches
        // the progression's last element.
        if (step > 0 && round <= last || step < 0 && last <= round) {
            while (true) {
                // Column rounds
                state[4] ^= rotateLeft(state[0] + state[12], 7);
                state[8] ^= rotateLeft(state[4] + state[0], 9);
                state[12] ^= rotateLeft(state[8] + state[4], 13);
                state[0] ^= rotateLeft(state[12] + state[8], 18);
                state[9] ^= rotateLeft(state[5] + state[1], 7);
                state[13] ^= rotateLeft(state[9] + state[5], 9);
                state[1] ^= rotateLeft(state[13] + state[9], 13);
                state[5] ^= rotateLeft(state[1] + state[13], 18);
                state[14] ^= rotateLeft(state[10] + state[6], 7);
                state[2] ^= rotateLeft(state[14] + state[10], 9);
                state[6] ^= rotateLeft(state[2] + state[14], 13);
                state[10] ^= rotateLeft(state[6] + state[2], 18);
                state[3] ^= rotateLeft(state[15] + state[11], 7);
                state[7] ^= rotateLeft(state[3] + state[15], 9);
                state[11] ^= rotateLeft(state[7] + state[3], 13);
                state[15] ^= rotateLeft(state[11] + state[7], 18);
                // Row rounds
                state[1] ^= rotateLeft(state[0] + state[3], 7);
                state[2] ^= rotateLeft(state[1] + state[0], 9);
                state[3] ^= rotateLeft(state[2] + state[1], 13);
                state[0] ^= rotateLeft(state[3] + state[2], 18);
                state[6] ^= rotateLeft(state[5] + state[4], 7);
                state[7] ^= rotateLeft(state[6] + state[5], 9);
                state[4] ^= rotateLeft(state[7] + state[6], 13);
                state[5] ^= rotateLeft(state[4] + state[7], 18);
                state[11] ^= rotateLeft(state[10] + state[9], 7);
                state[8] ^= rotateLeft(state[11] + state[10], 9);
                state[9] ^= rotateLeft(state[8] + state[11], 13);
                state[10] ^= rotateLeft(state[9] + state[8], 18);
                state[12] ^= rotateLeft(state[15] + state[14], 7);
                state[13] ^= rotateLeft(state[12] + state[15], 9);
                state[14] ^= rotateLeft(state[13] + state[12], 13);
                state[15] ^= rotateLeft(state[14] + state[13], 18);
                if (round == last) {
                    break;
                } else {
                    round += step;
                }
            }
        }
        // Feed-forward: each output word is the permuted word plus its starting word, with 32-bit
        // wraparound.
        for (int i = 0; i < 16; i++) {
            state[i] = state[i] + initial[i];
        }
        // HSalsa20 subtracts the starting words again at the chosen positions, which undoes the
        // feed-forward there and yields the raw permuted words; reloading them from c and n gives
        // the same values that initial holds.
        if (h != 0) {
            storeLe32(out, 0, state[0] - loadLe32(0, c));
            storeLe32(out, 4, state[5] - loadLe32(4, c));
            storeLe32(out, 8, state[10] - loadLe32(8, c));
            storeLe32(out, 12, state[15] - loadLe32(12, c));
            storeLe32(out, 16, state[6] - loadLe32(0, n));
            storeLe32(out, 20, state[7] - loadLe32(4, n));
            storeLe32(out, 24, state[8] - loadLe32(8, n));
            storeLe32(out, 28, state[9] - loadLe32(12, n));
            return;
        }
        // Block mode stores all 16 words, so out needs 64 bytes.
        while (index < 16) {
            storeLe32(out, index * 4, state[index]);
            index++;
        }
    }

    /**
     * 32-bit left rotation; the rounds only pass shifts 7, 9, 13 and 18, so 32 − shift stays
     * within 14..25.
     */
    public static final int rotateLeft(int value, int shift) {
        return value << shift | value >>> (32 - shift);
    }

    /**
     * Writes a 16-byte Poly1305 tag over length message bytes into out at outOffset, using
     * k[0..15] as r and k[16..31] as the final addend s. The accumulator h is held as 17 base-256
     * limbs, with limb 16 holding bits 128 and up, and each block is folded in as h = (h +
     * block)·r mod 2^130 − 5.
     */
    public static void poly1305Auth(byte[] out, int outOffset, byte[] message, long length, byte[] k) {
        int[] product = new int[17];
        int[] r = new int[17];
        int[] h = new int[17];
        int[] block = new int[17];
        int[] saved = new int[17];
        Arrays.fill(r, 0, 17, 0);
        Arrays.fill(h, 0, 17, 0);
        for (int i = 0; i < 16; i++) {
            r[i] = k[i] & 255;
        }
        // Clamps r as Poly1305 requires by clearing the top four bits of bytes 3, 7, 11 and 15 and
        // the low two bits of bytes 4, 8 and 12.
        r[3] = r[3] & 15;
        r[4] = r[4] & 252;
        r[7] = r[7] & 15;
        r[8] = r[8] & 252;
        r[11] = r[11] & 15;
        r[12] = r[12] & 252;
        r[15] = r[15] & 15;
        // The message is read starting at offset 32 of the buffer.
        int offset = 32;
        while (length > 0) {
            Arrays.fill(block, 0, 17, 0);
            int blockLength = length < 16 ? (int) length : 16;
            for (int i = 0; i < blockLength; i++) {
                block[i] = message[offset + i] & 255;
            }
            // Sets a 1 just past the data, so a full block adds 2^128 and a 5-byte tail adds 2^40.
            block[blockLength] = 1;
            offset += blockLength;
            length -= blockLength;
            addLimbs(h, block);
            // Schoolbook multiply with the reduction built in: a term that would land at limb i +
            // 17 stands for 2^(8i)·2^136, and since 2^130 ≡ 5, 2^136 ≡ 5·64 = 320, so it is added
            // at limb i times 320.
            for (int i = 0; i < 17; i++) {
                product[i] = 0;
                for (int j = 0; j < 17; j++) {
                    product[i] = h[j] * (j <= i ? r[i - j] : r[i + 17 - j] * 320) + product[i];
                }
            }
            for (int i = 0; i < 17; i++) {
                h[i] = product[i];
            }
            int carry = 0;
            for (int i = 0; i < 16; i++) {
                int sum = carry + h[i];
                h[i] = sum & 255;
                carry = sum >>> 8;
            }
            // Limb 16 keeps only its low two bits, bits 128 and 129; everything from 2^130 up is
            // folded back into limb 0 times 5 and carried through once more.
            int top = carry + h[16];
            h[16] = top & 3;
            carry = (top >>> 2) * 5;
            for (int i = 0; i < 16; i++) {
                int sum = carry + h[i];
                h[i] = sum & 255;
                carry = sum >>> 8;
            }
            // The last carry lands in limb 16, so h stays only partly reduced between blocks and
            // is brought fully below the prime after the loop.
            h[16] = carry + h[16];
        }
        // Saves h before the trial subtraction through ADDEND so it can be restored.
        for (int i = 0; i < 17; i++) {
            saved[i] = h[i];
        }
        addLimbs(h, ADDEND);
        // Restore the saved value when the addition above left the top bit set.
        int mask = -(h[16] >>> 7);
        for (int i = 0; i < 17; i++) {
            int value = h[i];
            h[i] = value ^ (saved[i] ^ value) & mask;
        }
        // Adds s from k[16..31] with limb 16 zeroed, so only 128 bits are added; copying out bytes
        // 0..15 leaves the tag modulo 2^128.
        for (int i = 0; i < 16; i++) {
            block[i] = k[i + 16] & 255;
        }
        block[16] = 0;
        addLimbs(h, block);
        for (int i = 0; i < 16; i++) {
            out[outOffset + i] = (byte) h[i];
        }
    }

    /**
     * XORs length bytes of input with the Salsa20 keystream under key k into out, and with a null
     * input it writes the bare keystream. The nonce comes from n[16..23], so n needs at least 24
     * bytes, and the counter in counterBlock[8..15] starts at zero. A length of 0 writes nothing.
     */
    public static void salsa20StreamXor(byte[] out, byte[] input, long length, byte[] n, byte[] k) {
        Intrinsics.checkNotNullParameter(n, "n");
        byte[] counterBlock = new byte[16];
        byte[] keyStream = new byte[64];
        if (length != 0) {
            for (int i = 0; i < 8; i++) {
                counterBlock[i] = n[i + 16];
            }
            int outPos = 0;
            int inPos = 0;
            while (length >= 64) {
                salsa20Core(keyStream, counterBlock, k, SIGMA, 0);
                for (int i = 0; i < 64; i++) {
                    out[outPos + i] = (byte) ((input != null ? input[inPos + i] : (byte) 0) ^ keyStream[i]);
                }
                // Increments the counter as a little-endian 64-bit number: byte 8 at 255 becomes 0
                // and carries 1 into byte 9, and a carry out of byte 15 is lost.
                int carry = 1;
                for (int i = 8; i < 16; i++) {
                    int sum = carry + (counterBlock[i] & 255);
                    counterBlock[i] = (byte) sum;
                    carry = sum >>> 8;
                }
                length -= 64;
                outPos += 64;
                // With no input only the output position moves, because input bytes are taken as
                // zero.
                if (input != null) {
                    inPos += 64;
                }
            }
            // A tail shorter than 64 bytes uses the first bytes of one more block, and the counter
            // is not advanced after it.
            if (length > 0) {
                salsa20Core(keyStream, counterBlock, k, SIGMA, 0);
                int remaining = (int) length;
                for (int i = 0; i < remaining; i++) {
                    out[outPos + i] = (byte) ((input != null ? input[inPos + i] : (byte) 0) ^ keyStream[i]);
                }
            }
        }
    }

    /**
     * n must hold 24 bytes: bytes 0..15 go through HSalsa20 with k to make the subkey, and
     * salsa20StreamXor reads bytes 16..23 as its nonce.
     */
    public static void xsalsa20StreamXor(byte[] out, byte[] input, long length, byte[] n, byte[] k) {
        Intrinsics.checkNotNullParameter(n, "n");
        Intrinsics.checkNotNullParameter(k, "k");
        byte[] subkey = new byte[32];
        salsa20Core(subkey, n, k, SIGMA, 1);
        salsa20StreamXor(out, input, length, n, subkey);
    }

    /**
     * Reads 4 bytes at offset as a little-endian int, so bytes 01 02 03 04 give 0x04030201.
     */
    public static int loadLe32(int offset, byte[] bytes) {
        int high = (((bytes[offset + 3] & 255) << 8 | bytes[offset + 2] & 255) << 8 | bytes[offset + 1] & 255) << 8;
        return bytes[offset] & 255 | high;
    }

    /**
     * Writes the 4 bytes of value low byte first; the arithmetic shift only changes bits that are
     * never written.
     */
    public static void storeLe32(byte[] bytes, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            bytes[i + offset] = (byte) value;
            value >>= 8;
        }
    }
}
