/*
 * Builds a random-looking 16-byte id from the current second, the low 32 bits of nanoTime and two
 * random ints, and hex-encodes it with HexUtils. The int-to-bytes helpers write big-endian, most
 * significant byte first.
 */
package com.dalterio.module.trackcore.util;

import java.util.Random;

public class UuidGenerator {
    /**
     * 生成UUID
     */
    public static String generateId() {

        final int time = (int) (System.currentTimeMillis() / 1000);
        final int nano = (int) System.nanoTime();
        final int rand = new Random().nextInt();
        final int ranOne = new Random().nextInt();

        byte[] timeBytes = intToBytes(time);
        byte[] nanoBytes = intToBytes(nano);
        byte[] randBytes = intToBytes(rand);
        byte[] ranOneBytes = intToBytes(ranOne);
        byte[] b = new byte[16];
        System.arraycopy(timeBytes, 0, b, 0, 4);
        System.arraycopy(nanoBytes, 0, b, 4, 4);
        System.arraycopy(randBytes, 0, b, 8, 4);
        System.arraycopy(ranOneBytes, 0, b, 12, 4);
        return HexUtils.encodeHex(b);
    }

    /**
     * Java's remainder keeps the low 8 bits correct even for negative values. For example, -255 %
     * 256 is -255, and casting that to byte gives 0x01, the true low byte of -255.
     */
    private static byte[] intToBytes(int value) {
        byte[] b = new byte[4];
        b[3] = (byte) (value % 256);
        b[2] = (byte) ((value >> 8) % 256);
        b[1] = (byte) (((value >> 8) >> 8) % 256);
        b[0] = (byte) ((((value >> 8) >> 8) >> 8) % 256);
        return b;
    }

    /**
     * Fills the caller's array in place and returns it, but only when it has exactly 4 bytes. Any
     * other length returns null and leaves the array untouched.
     */
    private static byte[] writeIntToBytes(byte[] b, int value) {
        if (b.length == 4) {
            b[3] = (byte) (value % 256);
            b[2] = (byte) ((value >> 8) % 256);
            b[1] = (byte) (((value >> 8) >> 8) % 256);
            b[0] = (byte) ((((value >> 8) >> 8) >> 8) % 256);
            return b;
        } else {
            return null;
        }
    }
}
