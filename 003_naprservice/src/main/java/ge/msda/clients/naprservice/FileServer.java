/*
 * Sends files to the file server and back as JSON: saveFile reads a stream fully, posts it with
 * its name and content type and returns the server's id, and getFile posts that id and wraps the
 * decoded bytes in a FileDownloadResponse. Both use one static RequestHelper that is null until
 * afterPropertiesSet has run, so they work only after the Spring bean is initialised.
 */
package ge.msda.clients.naprservice;

import ge.msda.commons.rest.request.RequestHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Client of the file server, built like NaprService: Spring injects the address once and the
 * static calls use it. Files travel base64 encoded under "content" and are known by the id that
 * saveFile returns.
 */
@Component
public class FileServer implements InitializingBean {

    /**
     * Static so the static methods can reach it; each FileServer bean that is initialised assigns
     * it again.
     */
    static RequestHelper fileServerRequestHelper;

    @Value("${file-server.protocol}")
    String protocol;

    @Value("${file-server.host}")
    String host;

    @Value("${file-server.port}")
    Integer port;

    @Value("${file-server.path}")
    String path;

    @Override
    public void afterPropertiesSet() {
        fileServerRequestHelper = new RequestHelper(protocol, host, port, path);
    }

    public static String saveFile(InputStream stream, String name, String contentType) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the stream 2048 bytes at a time until read returns -1, e.g. 5000 bytes arrive as
        // 2048, 2048 and 904; the stream is read to its end but not closed, so the caller still
        // owns it.
        byte[] buffer = new byte[2048];
        for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
            bytes.write(buffer, 0, read);
        }
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("name", name);
        requestBody.put("contentType", contentType);
        requestBody.put("content", Base64.getEncoder().encodeToString(bytes.toByteArray()));
        Map<?, ?> saved = fileServerRequestHelper.postForSingleResult("file/save", requestBody, Map.class);
        return saved.get("id").toString();
    }

    public static FileDownloadResponse getFile(String fileId) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("id", fileId);
        // The "content" entry is base64 decoded in full, so the returned stream reads bytes
        // already in memory.
        Map<?, ?> file = fileServerRequestHelper.postForSingleResult("file/get", requestBody, Map.class);
        return new FileDownloadResponse(
                new ByteArrayInputStream(Base64.getDecoder().decode(file.get("content").toString())));
    }
}
