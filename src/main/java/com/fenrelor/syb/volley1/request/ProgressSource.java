/*
 * Wraps a BufferedSource so that reads report progress to a ProgressListener. read(Buffer, long)
 * delegates to the wrapped source and then calls onProgress with the count from that call and the
 * total given at construction. timeout, close, buffer and getBuffer also delegate. The other
 * BufferedSource methods do not reach the wrapped source and return fixed values. Progress is
 * therefore seen only when a caller drives data through read(Buffer, long).
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.request.lisenter.ProgressListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Timeout;

public class ProgressSource implements BufferedSource {
    /**
     * Every delegated call goes through this field; it must be non-null, since read, timeout,
     * close and buffer use it without a check.
     */
    private BufferedSource mSource;

    /**
     * total is stored unchanged as the listener's denominator; listener may be null, and reads
     * then happen with no callback.
     */
    public ProgressSource(BufferedSource source, long total, ProgressListener listener){
        mSource = source;
        this.total = total;
        mListener = listener;
    }

    /**
     * Expected byte count, fixed for the life of the wrapper and never compared with what is
     * actually read.
     */
    private long total;
    /**
     * Gets one callback per read(Buffer, long) call; null turns reporting off.
     */
    private ProgressListener mListener;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // result is the number of bytes this single call moved into sink, or -1 once the wrapped
        // source is exhausted, so the listener can also receive -1 at end of stream.
        long result = mSource.read(sink, byteCount);
        if(mListener != null){
            // The count passed is per call, not cumulative: reads of 8192 and then 1808 bytes
            // against a total of 10000 report 8192 and then 1808, so a listener that wants a
            // running sum must add them itself. The first and fourth arguments are always null
            // here.
            mListener.onProgress(null, result, total, null);
        }
        return result;
    }

    @Override
    public Timeout timeout() {
        // Delegating keeps the wrapped source's deadlines in force for reads made through this
        // wrapper.
        return mSource.timeout();
    }

    @Override
    public void close() throws IOException {
        mSource.close();
    }

    @Override
    public Buffer buffer() {
        // Returns the wrapped source's own buffer, so bytes consumed from it directly skip the
        // progress callback.
        return mSource.buffer();
    }

    @Override
    public boolean exhausted() {
        return false;
    }

    @Override
    public void require(long byteCount) {

    }

    @Override
    public boolean request(long byteCount) {
        return false;
    }

    @Override
    public byte readByte() {
        return 0;
    }

    @Override
    public short readShort() {
        return 0;
    }

    @Override
    public short readShortLe() {
        return 0;
    }

    @Override
    public int readInt() {
        return 0;
    }

    @Override
    public int readIntLe() {
        return 0;
    }

    @Override
    public long readLong() {
        return 0;
    }

    @Override
    public long readLongLe() {
        return 0;
    }

    @Override
    public long readDecimalLong() {
        return 0;
    }

    @Override
    public long readHexadecimalUnsignedLong() {
        return 0;
    }

    @Override
    public void skip(long byteCount) {

    }

    @Override
    public ByteString readByteString() {
        return null;
    }

    @Override
    public ByteString readByteString(long byteCount) {
        return null;
    }

    @Override
    public int select(Options options) {
        return 0;
    }

    @Override
    public byte[] readByteArray() {
        return new byte[0];
    }

    @Override
    public byte[] readByteArray(long byteCount) {
        return new byte[0];
    }

    @Override
    public int read(byte[] sink) {
        return 0;
    }

    @Override
    public void readFully(byte[] sink) {

    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) {
        return 0;
    }

    @Override
    public void readFully(Buffer sink, long byteCount) {

    }

    @Override
    public long readAll(Sink sink) {
        return 0;
    }

    @Override
    public String readUtf8() {
        return null;
    }

    @Override
    public String readUtf8(long byteCount) {
        return null;
    }

    @Override
    public String readUtf8Line() {
        return null;
    }

    @Override
    public String readUtf8LineStrict() {
        return null;
    }

    @Override
    public int readUtf8CodePoint() {
        return 0;
    }

    @Override
    public String readString(Charset charset) {
        return null;
    }

    @Override
    public String readString(long byteCount, Charset charset) {
        return null;
    }

    @Override
    public long indexOf(byte b) {
        return 0;
    }

    @Override
    public long indexOf(byte b, long fromIndex) {
        return 0;
    }

    @Override
    public long indexOf(ByteString bytes) {
        return 0;
    }

    @Override
    public long indexOf(ByteString bytes, long fromIndex) {
        return 0;
    }

    @Override
    public long indexOfElement(ByteString targetBytes) {
        return 0;
    }

    @Override
    public long indexOfElement(ByteString targetBytes, long fromIndex) {
        return 0;
    }

    @Override
    public InputStream inputStream() {
        return null;
    }

    @Override
    public Buffer getBuffer() {
        // Same buffer as buffer(), with the same bypass of progress reporting.
        return mSource.buffer();
    }

    @Override
    public String readUtf8LineStrict(long limit) {
        return null;
    }

    @Override
    public long indexOf(byte b, long fromIndex, long toIndex) {
        return 0;
    }

    @Override
    public boolean rangeEquals(long offset, ByteString bytes) {
        return false;
    }

    @Override
    public boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) {
        return false;
    }

    @Override
    public BufferedSource peek() {
        return null;
    }

    @Override
    public int read(java.nio.ByteBuffer sink) {
        return 0;
    }

    @Override
    public boolean isOpen() {
        return false;
    }
}
