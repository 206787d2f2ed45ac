/*
 * Fixed-size byte ring buffer: read and write copy as many bytes as fit and return that count,
 * which gives flow control between a producer and a consumer. One slot always stays empty, so
 * readPos equal to writePos means empty and at most capacity - 1 bytes can be stored. Both
 * positions wrap to zero on reaching capacity, and no method is synchronized.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence.recorder;

/**
 * Class zum Simulieren eines Ringpuffers, um Flusskontrolle zu ermöglichen.
 */
public class RingBuffer {
    public byte[] buffer;
    public int readPos;
    public int writePos;
    public int capacity;

    /**
     * Erstelle einen neuen Ringpuffer mit der gegebenen capacity, in byte.
     *
     * @param capacity Groesse des Puffers in Byte
     */
    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];
        readPos = 0;
        writePos = 0;
    }

    /**
     * Berechne und gibt zurueck wie viele Bytes für read oder write zur Verfuegung stehen.
     *
     * @param write false für read, true für write
     *
     * @return gibt die Anzahl zurueck
     */
    public final int getAvailable(boolean write) {
        // Example with capacity 8, readPos 2, writePos 5: 3 bytes are readable and 8 - 5 + 2 - 1 =
        // 4 are writable, 7 in total.
        int available = 0;

        if (write) {
            if (writePos > readPos) {
                available = capacity - writePos + readPos;
                // One byte is held back so that a full buffer never makes writePos equal readPos,
                // which would read as empty.
                available -= 1;
            } else if (writePos < readPos) {
                available = readPos - writePos;
                available -= 1;
            } else {
                available = capacity - 1;
            }
        } else {
            if (writePos > readPos) {
                available = writePos - readPos;
            } else if (writePos < readPos) {
                // Example with capacity 8, readPos 6, writePos 1: 8 - 6 + 1 = 3 bytes are
                // readable, wrapping past the end.
                available = capacity  - readPos + writePos;
            } else {
                available = 0;
            }
        }

        return available;
    }

    /**
     * Lese bis zu length Bytes aus dem Ringpuffer, gib die Anzahl an gelesenen Bytes zurueck.
     *
     * @param data     Datenfeld in welches gelesen wird
     * @param length   Anzahl an maximalen Bytes die gelesen werden sollen
     *
     * @return gibt die Anzahl an gelesenen Bytes zurueck
     */
    public int read(byte[] data, int length) {
        int left = getAvailable(false);
        if (left == 0) {
            return 0;
        }
        if (length > left) {
            length = left;
        }
        // Bytes go into data starting at index 0, so data must hold at least the returned count.
        for (int i = 0; i < length; ++i) {
            data[i] = buffer[readPos++];
            if (readPos == capacity) {
                readPos = 0;
            }
        }
        return length;
    }

    /**
     * Schreibe bis zu length Bytes in den Ringpuffer, gib die Anzahl der geschriebenen Bytes zurueck.
     *
     * @param data     Das Datenfeld aus welchem die Daten geschrieben werden sollen
     * @param length   Anzahl an maximal zu schreibender Bytes
     *
     * @return gibt die Anzahl der geschriebenen Bytes zurueck
     */
    public int write(byte[] data, int length) {
        // When writePos sits one slot behind readPos, as with capacity 8, readPos 3, writePos 2,
        // nothing is free and 0 is returned.
        int left = getAvailable(true);
        if (left == 0) {
            return 0;
        }
        if (length > left) {
            length = left;
        }
        for (int i = 0; i < length; ++i) {
            buffer[writePos++] = data[i];
            if (writePos == capacity) {
                writePos = 0;
            }
        }
        return length;
    }
}
