/*
 * Pairs one case document with its file descriptions as a mutable bean.
 */
package ge.msda.api.docflow.wrappers;

import ge.msda.api.docflow.entity.document.DocumentBase;

import java.util.List;

/**
 * A document of a case with the files found on it.
 */
public class CaseFileWrapper {

    private DocumentBase documentBase;
    private List<FileInfoWrapper> fileInfoWrappers;

    /**
     * Leaves both fields null so that setters can fill them.
     */
    public CaseFileWrapper() {
    }

    /**
     * Stores both references as given, without copying the list or checking for null.
     */
    public CaseFileWrapper(DocumentBase documentBase, List<FileInfoWrapper> fileInfoWrappers) {
        this.documentBase = documentBase;
        this.fileInfoWrappers = fileInfoWrappers;
    }

    public DocumentBase getDocumentBase() {
        return documentBase;
    }

    public void setDocumentBase(DocumentBase documentBase) {
        this.documentBase = documentBase;
    }

    public List<FileInfoWrapper> getFileInfoWrappers() {
        return fileInfoWrappers;
    }

    public void setFileInfoWrappers(List<FileInfoWrapper> fileInfoWrappers) {
        this.fileInfoWrappers = fileInfoWrappers;
    }
}
