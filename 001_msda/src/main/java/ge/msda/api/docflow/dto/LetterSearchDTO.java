/*
 * A mutable holder of search criteria: twenty fields, each with a plain getter and setter that
 * read or store the value with no check, conversion or copy. Every field starts as null, so a
 * caller can tell an unset criterion from a set one. The ids and numbers are wrapper types, which,
 * unlike primitives, can hold null. The class has no logic of its own and needs no call order.
 * Whatever reads it decides how null, empty text or an empty list are treated.
 */
package ge.msda.api.docflow.dto;

import java.util.Date;
import java.util.List;

public class LetterSearchDTO {

  public Long getRegisterId() {
    return registerId;
  }

  public void setRegisterId(Long registerId) {
    this.registerId = registerId;
  }

  /**
   * Returns the stored list itself, not a copy, so adding to or removing from the result changes
   * this object's criteria. A null list and an empty list are different states and are kept as
   * given.
   */
  public List<Integer> getStatusIdList() {
    return statusIdList;
  }


  /**
   * Stores the caller's list reference, so later changes the caller makes to that list are seen
   * through this object too.
   */
  public void setStatusIdList(List<Integer> statusIdList) {
    this.statusIdList = statusIdList;
  }

  public Integer getSendingTypeId() {
    return sendingTypeId;
  }

  public void setSendingTypeId(Integer sendingTypeId) {
    this.sendingTypeId = sendingTypeId;
  }

  public Long getCourierId() {
    return courierId;
  }

  public void setCourierId(Long courierId) {
    this.courierId = courierId;
  }
  
  public Long getPostId() {
    return postId;
  }

  public void setPostId(Long postId) {
    this.postId = postId;
  }


  public Long getOrgUnitId() {
    return orgUnitId;
  }

  public void setOrgUnitId(Long orgUnitId) {
    this.orgUnitId = orgUnitId;
  }


  public String getDocumentNo() {
    return documentNo;
  }

  public void setDocumentNo(String documentNo) {
    this.documentNo = documentNo;
  }

  public String getRegistrarName() {
    return registrarName;
  }

  public void setRegistrarName(String registrarName) {
    this.registrarName = registrarName;
  }

  public String getRegistrarLastName() {
    return registrarLastName;
  }

  public void setRegistrarLastName(String registrarLastName) {
    this.registrarLastName = registrarLastName;
  }

  public String getPostBarCode() {
    return postBarCode;
  }

  public void setPostBarCode(String postBarCode) {
    this.postBarCode = postBarCode;
  }

  /**
   * Integer, unlike the Long id fields, so a manifest number above 2147483647 cannot be held here.
   */
  public Integer getManifestNo() {
    return manifestNo;
  }

  public void setManifestNo(Integer manifestNo) {
    this.manifestNo = manifestNo;
  }

  public String getRegisterNo() {
    return registerNo;
  }

  public void setRegisterNo(String registerNo) {
    this.registerNo = registerNo;
  }

  public String getReceiverName() {
    return receiverName;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }

  public String getTargetAddress() {
    return targetAddress;
  }

  public void setTargetAddress(String targetAddress) {
    this.targetAddress = targetAddress;
  }

  /**
   * java.util.Date is mutable and the same instance is returned, so calling setTime on the result
   * moves the stored bound as well.
   */
  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  /**
   * A second, separate pair of bounds. The class compares neither pair, so an end before its
   * start, or only one bound set, is stored as given.
   */
  public Date getRegisterStartDate() {
    return registerStartDate;
  }

  public void setRegisterStartDate(Date registerStartDate) {
    this.registerStartDate = registerStartDate;
  }

  public Date getRegisterEndDate() {
    return registerEndDate;
  }

  public void setRegisterEndDate(Date registerEndDate) {
    this.registerEndDate = registerEndDate;
  }

  public String getDistrictName() {
    return districtName;
  }

  public void setDistrictName(String districtName) {
    this.districtName = districtName;
  }

  public String getDistrictCourierFullName() {
    return districtCourierFullName;
  }

  public void setDistrictCourierFullName(String districtCourierFullName) {
    this.districtCourierFullName = districtCourierFullName;
  }

  /**
   * Fields are declared after the accessors and none has an initializer, so each reads null until
   * its setter is called.
   */
  private Long registerId;

  private List<Integer> statusIdList;

  private Integer sendingTypeId;

  private Long courierId;

  private Long postId;

  private Long orgUnitId;

  private String documentNo;

  private String registrarName;

  private String registrarLastName;

  private String postBarCode;

  private Integer manifestNo;

  /**
   * registerNo is text while registerId is a Long; the two are independent, and setting one
   * neither fills nor checks the other.
   */
  private String registerNo;

  private String receiverName;

  private String targetAddress;

  private Date startDate;

  private Date endDate;

  private Date registerStartDate;

  private Date registerEndDate;

  private String districtName;

  private String districtCourierFullName;

}
