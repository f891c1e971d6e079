/*
 * Adapts a FileOutputStream to the okio Sink interface: flush and close pass through to the stream
 * when one is set, timeout reports none, and write only checks that a stream was supplied.
 */
package com.fenrelor.syb.volley1.request;

import java.io.FileOutputStream;
import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public class ProgressSink implements Sink {
    private FileOutputStream fos;
    public ProgressSink(FileOutputStream fos){
        this.fos = fos;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if(fos == null)
        {
            throw new IOException("fos is null");
        }
    }

    @Override
    public void flush() throws IOException {
        if(fos != null){
            fos.flush();
        }
    }

    @Override
    public Timeout timeout() {
        // Timeout.NONE means this sink never imposes a deadline of its own.
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {
        if(fos != null){
            fos.close();
        }
    }
}
