package ge.msda.clients.naprservice;

import java.io.InputStream;

/**
 * A file read back from the file server: its content as a stream.
 */
public class FileDownloadResponse {

    /**
     * The caller that reads this stream owns it and closes it.
     */
    private final InputStream inputStream;

    public FileDownloadResponse(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
