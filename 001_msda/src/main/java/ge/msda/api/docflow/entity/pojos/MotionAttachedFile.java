/*
 * Carries one file reference tied to a motion id, with the file's name, id and type id.
 */
package ge.msda.api.docflow.entity.pojos;

public class MotionAttachedFile {
	
	private Long motionId;
	private String fileName;
	private Long fileId;
	private Integer fileTypeId;
	
	/**
	 * This is the only constructor, so no object exists unless all four values are passed in; each
	 * may be null and is assigned through its setter.
	 */
	public MotionAttachedFile(Long motionId, String fileName, Long fileId, Integer fileTypeId) {
		setMotionId(motionId);
		setFileName(fileName);
		setFileId(fileId);
		setFileTypeId(fileTypeId);
	}

	public Long getMotionId() {
		return motionId;
	}

	public void setMotionId(Long motionId) {
		this.motionId = motionId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getFileId() {
		return fileId;
	}

	public void setFileId(Long fileId) {
		this.fileId = fileId;
	}

	public void setFileTypeId(Integer fileTypeId) {
		this.fileTypeId = fileTypeId;
	}

	public Integer getFileTypeId() {
		return fileTypeId;
	}

}
