/*
 * Resolves where an attached file sits on disk and moves file content to and from an external file
 * server. getFilePathByAttachedFileId follows an attached file to its stored-file record, then
 * builds a path from that record's disk mount path and its zero-padded id. The disk records are
 * cached in a static map shared by every instance of the class. The upload and download methods
 * turn any failure from the file server into an error response, and the Base64 download reads the
 * whole stream into memory first.
 */
package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.AttachedFile;
import ge.msda.api.docflow.entity.file.Disk;
import ge.msda.api.docflow.entity.file.NFSFile;
import ge.msda.api.docflow.repository.AttachedFileRepository;
import ge.msda.api.docflow.repository.file.DiskRepository;
import ge.msda.api.docflow.repository.file.NFSFileRepository;
import ge.msda.api.docflow.wrappers.FileWrapper;
import ge.msda.clients.errorservice.ErrorService;
import ge.msda.clients.naprservice.FileDownloadResponse;
import ge.msda.clients.naprservice.FileServer;
import ge.msda.commons.rest.response.ResponseObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.apache.tomcat.util.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FileService {

  /**
   * Disk records keyed by disk id. The map is filled once by getDisksIfNeeded and kept for the
   * life of the class, so it is shared across requests.
   */
  private static HashMap<Long, Disk> diskMap = new HashMap<>();

  @Autowired private NFSFileRepository nfsFileRepository;

  @Autowired private DiskRepository diskRepository;

  @Autowired private AttachedFileRepository attachedFileRepository;

  /**
   * Both lookups use the same error key, so a missing attached file and a missing stored file look
   * the same to the caller. On success the wrapper passed in gets the path and is returned.
   */
  public ResponseObject getFilePathByAttachedFileId(FileWrapper fileWrapper)
      throws ResponseObject {

    // The stored file of the wrapper's attached file and its disk decide the path written back
    // into the wrapper.
    AttachedFile attachedFile = attachedFileRepository.findOne(fileWrapper.getAttachedFileId());
    if (attachedFile == null) {
      throw ErrorService.initializeErrorResponse("cantfindFileInNFS");
    }
    NFSFile fileInfo = nfsFileRepository.findOne(attachedFile.getFileIdOnStorage());

    if (fileInfo == null) {
      throw ErrorService.initializeErrorResponse("cantfindFileInNFS");
    }

    // This must run before the diskMap.get below, or a first call would find no disk.
    getDisksIfNeeded();

    // The id is first padded to 28 digits, which getFullDirPath and getFileNameGen depend on. For
    // example, id 123 becomes 25 zeros followed by 123, and the path is the mount path, then six
    // "0000" directories, then "0123.f".
    String fileFullPath =
        getFileFullPath(padLeft(fileInfo.getId(), 28, "0"), diskMap.get(fileInfo.getDiskId()));

    fileWrapper.setFileFullPath(fileFullPath);

    return ResponseObject.createSuccessfulResponse(fileWrapper);
  }

  /**
   * The repository is queried only while the map is empty. Once filled, later calls reuse the
   * cached disks without querying again.
   */
  private void getDisksIfNeeded() {
    if (diskMap.isEmpty()) {

      List<Disk> disks = diskRepository.findAll();

      for (Disk d : disks) {
        diskMap.put(d.getId(), d);
      }
    }
  }

  /**
   * With pad "0" and n 28 the format string is "%028d", which zero-pads the number to at least 28
   * digits.
   */
  private String padLeft(Long s, int n, String pad) {
    return String.format("%" + pad + n + "d", s);
  }

  // The first 24 characters of the padded id form six nested 4-character directories
  private String getFullDirPath(String fileId, Disk disk) {
    String fullDirPath = disk.getMountPath();
    // i takes the values 0, 4, 8, 12, 16 and 20, giving six segments that cover characters 0 to
    // 23.
    for (int i = 0; i <= 20; i += 4) {
      fullDirPath += "/" + fileId.substring(i, i + 4);
    }
    return fullDirPath;
  }

  /**
   * The last four of the 28 padded characters name the file, with a ".f" suffix.
   */
  private String getFileNameGen(String fileId) {
    return fileId.substring(24, 28) + ".f";
  }

  private String getFileFullPath(String fileId, Disk disk) {
    return getFullDirPath(fileId, disk) + "/" + getFileNameGen(fileId);
  }

  @Transactional(rollbackFor = {Exception.class, ResponseObject.class})
  public String sendToFileServer(String file, String name, String contentType)
      throws ResponseObject {
    // "text/pdf" is rewritten to the standard "application/pdf" before upload. Every other content
    // type is passed through unchanged.
    if (contentType.equals("text/pdf")) {
      contentType = "application/pdf";
    }
    // The incoming file is Base64 text. It is decoded to raw bytes so the file server receives
    // binary content.
    byte[] bytes = Base64.decodeBase64(file);
    InputStream stream = new ByteArrayInputStream(bytes);
    String fileId = " ";
    try {
      fileId = FileServer.saveFile(stream, name, contentType);
    } catch (Exception e) {
      throw ErrorService.initializeErrorResponse("CAN'T_WRITE_TO_FILE_SERVER");
    }
    return fileId;
  }

  public FileDownloadResponse getFileFromFileServer(String fileId) throws ResponseObject {
    try {
      FileDownloadResponse downloadResponse = FileServer.getFile(fileId);
      return downloadResponse;
    } catch (Exception e) {
      throw ErrorService.initializeErrorResponse("CAN'T_GET_FROM_FILE_SERVER");
    }
  }

    /**
     * Downloads through getFileFromFileServer, so its error response passes straight through. Read
     * failures raise an error response with an empty key.
     */
    public String getBase64FromFileServer(String fileId) {
        FileDownloadResponse file = getFileFromFileServer(fileId);

        InputStream inputStream = file.getInputStream();

        byte[] bytes = null;

        try {
            bytes = FileService.readFully(inputStream);
        }
        catch (Exception e) {
            throw ErrorService.initializeErrorResponse("");
        }

        String base64String = Base64.encodeBase64String(bytes);

        return base64String;
    }

  /**
   * Copies the stream in 2048-byte chunks until read returns -1, so the whole content is held in
   * memory. An empty stream yields an empty array.
   */
  public static byte[] readFully(InputStream input) throws Exception {
    byte[] buffer = new byte[2048];
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    for (int bytesRead; (bytesRead = input.read(buffer)) != -1; ) {
      output.write(buffer, 0, bytesRead);
    }
    return output.toByteArray();
  }
}
