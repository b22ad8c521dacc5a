"""Post service, electronic document exchange (DEA), search (ES), map server, notifications,
translations, and the session service and SMS gateway of the plain HTTP clients.

Paths (full stub path: what it does; Java caller):
  /geo-post/ (geoPostRequestHelper; PostService; bodies are {"data": {...}}; outside server: parcels
  and manifests are kept in memory, built from what was sent)
    GPost/registerParcel       register a parcel under its parcelCode; enveloped (api/post/put/envelope)
    GPost/unregisterParcel     drop a parcel not in a manifest; removeFromEnvelope (api/post/remove/envelope)
    GPost/getParcelInformation status and routes of a parcel; a parcel whose manifest was closed is
                               delivered at the next query (returned when it has no receiver address);
                               getParcelInformation (api/post/get/routes, PostScheduler)
    GPost/getSignature         receiver's signature (SVG, base64) of a delivered parcel; getSignature
                               (api/post/get/signature)
    GPost/createManifest       new manifest number; createDraftRegister (api/post/create/draftRegister)
    GPost/addToManifest        add internalCodes to manifest registryNo, counter = parcels added;
                               closeRegister -> addToManifestHelper (api/post/close/register)
    GPost/closeManifest        close the manifest, its parcels are sent; sendRegister (api/post/send/register)
  /dea/ (deaRequestHelper; organisations from data/exchange/government-organisations.json)
    doc/send                   store a sent document, the receiver must be a known organisation;
                               DocumentService.sendDeaDocument (api/external/...), DeaService.mistaken
    government-organisation/find/by/id   organisation by id ({"data": id}); DeaService.getOrganisation
                               (DocumentService external forms, DocumentInternalService)
  /es/ (esRequestHelper; ESService.search via postForObject, so the reply is the bare
  {"success", "result": {"data", "totalCount", "totalPage", "pageNumber"}}; data/exchange/es-documents.json)
    es/find/documents          ids of the indexed documents of clientId matching the query;
                               DocumentService.searchDocument (api/document/search), DocumentService.test
  /map/ (mapRequestHelper; MapProvider via postForObject: the reply is MapResponseDTO {success, data};
  outside server: objects kept in memory)
    msdaws/addLrObjectByCadcode, msdaws/addLrObjectByShapeArchive, msdaws/addLrObjectByWkt
                               new object (draft, status 0), data = its new id; MapInfoService.addLrObject
    msdaws/changeLrObjectStatus  set the status of a stored object; MapInfoService.changeLrObjectStatus
                               (OnlineRegistrationService)
  /notification/ (notificationRequestHelper; NotificationProvider.addNotification)
    notification/add           store the notifications of "data" (a list); NotificationService
  /language/ (languageRequestHelper; data/exchange/translations.json)
    translateEntry/search/by/keyword       entry of a keyword; DocumentService.calculateRegisteredDocsStatistics
    translateEntry/search/by/translations  entries whose keyword matches the regex "keyword" and whose
                               text contains one of "translations" {lang: text}, paged by "paging";
                               LanguageServiceProvider (DocumentRegisterBL.searchCategoryByTitle)
  /session/ (util/PermitUtil.checkSession at the setting session-service.url;
  sessions from data/exchange/sessions.json)
    api/session/get            {"result": {"data": {"user": {"id"...}}}} or {"error": ...}
  /sms/ (util/HttpSmsSender.sendSms at the setting sms-gateway.url; a form post)
    SmsHttpApi/send            store the message, {"result": {"id": n}}
The public-doc URLs (public-doc-url-tbilisi/kutaisi) are only handed out by MapInfoService
(api/mapInfo/get/document, find/by/documentNo); the program fetches nothing from them.
"""
import base64
import itertools
import math
import re
import time

from .common import LOCK, failed, load, ok

GOV_ORGANISATIONS = load("exchange/government-organisations.json")
TRANSLATIONS = load("exchange/translations.json")
ES_DOCUMENTS = load("exchange/es-documents.json")
SESSIONS = load("exchange/sessions.json")

PARCEL_STATUSES = {1: "registered", 9: "in manifest", 10: "sent", 2: "delivered", 3: "returned to sender"}
PARCELS, MANIFESTS, DEA_DOCS, MAP_OBJECTS, NOTIFICATIONS, SMS = {}, {}, {}, {}, [], []
PARCEL_IDS, MANIFEST_NOS, DEA_IDS = itertools.count(1), itertools.count(5001), itertools.count(1)
MAP_IDS, NOTIFICATION_IDS, SMS_IDS = itertools.count(1), itertools.count(1), itertools.count(1)


def now_ms():
    return int(time.time() * 1000)


def data_of(body):
    """The "data" member when the caller wrapped its parameters, else the body."""
    return body.get("data") if isinstance(body, dict) and "data" in body else body


def dict_data(body):
    data = data_of(body)
    if not isinstance(data, dict):
        raise TypeError("data must be an object")
    return data


def paged(items, page, size):
    """A ResponseObject with one page of items; totalElements counts them all."""
    chunk = items[page * size:(page + 1) * size] if size else items
    return {"success": True, "result": {"content": chunk, "totalElements": len(items),
                                        "singleInstance": chunk[0] if len(chunk) == 1 else None}}


# --- post service (outside server: parcel registry and manifests in memory) --------------------

def set_status(parcel, status_id):
    parcel["status"] = status_id
    parcel["routes"].append({"date": now_ms(), "statusId": status_id,
                             "statusName": PARCEL_STATUSES[status_id], "unitId": parcel["unitId"]})


def parcel_out(parcel):
    status = parcel["status"]
    return {"parcelId": parcel["parcelId"], "parcelCode": parcel["parcelCode"],
            "parcelStatus": {"id": status, "name": PARCEL_STATUSES[status]},
            "routes": list(parcel["routes"]), "isPrinted": 1 if parcel["manifestNo"] else 0}


def register_parcel(body):
    data = dict_data(body)
    code = data.get("parcelCode")
    if not code:
        return failed("PARCEL_CODE_REQUIRED")
    parcel = {k: data.get(k) for k in ("parcelCode", "clientParcelId", "unitId", "receiver", "receiverAddress",
                                       "senderAddress", "parcelTypeId", "transitTypeId", "transitServiceTypeId")}
    with LOCK:
        if code in PARCELS:
            return failed("PARCEL_ALREADY_REGISTERED")
        parcel.update(parcelId=next(PARCEL_IDS), manifestNo=None, routes=[])
        set_status(parcel, 1)
        PARCELS[code] = parcel
        return ok(parcel_out(parcel))


def unregister_parcel(body):
    code = dict_data(body).get("parcelCode")
    with LOCK:
        parcel = PARCELS.get(code)
        if parcel is None:
            return failed("PARCEL_NOT_FOUND")
        if parcel["manifestNo"] is not None:
            return failed("PARCEL_IN_MANIFEST")
        del PARCELS[code]
    return ok({"parcelCode": code, "unregistered": True})


def parcel_information(body):
    with LOCK:
        parcel = PARCELS.get(dict_data(body).get("parcelCode"))
        if parcel is None:
            return failed("PARCEL_NOT_FOUND")
        if parcel["status"] == 10:
            has_address = (parcel.get("receiverAddress") or {}).get("addressNote")
            set_status(parcel, 2 if has_address else 3)
        return ok(parcel_out(parcel))


def parcel_signature(body):
    with LOCK:
        parcel = PARCELS.get(dict_data(body).get("parcelCode"))
        if parcel is None or parcel["status"] != 2:
            return failed("SIGNATURE_NOT_FOUND")
        receiver = parcel.get("receiver") or {}
        delivered = time.strftime("%Y-%m-%d", time.localtime(parcel["routes"][-1]["date"] / 1000))
    name = receiver.get("organizationName") or "%s %s" % (receiver.get("firstName") or "",
                                                         receiver.get("lastName") or "")
    svg = ('<svg xmlns="http://www.w3.org/2000/svg" width="320" height="60"><text x="10" y="25">%s</text>'
           '<text x="10" y="50">%s %s</text></svg>' % (name.strip(), parcel["parcelCode"], delivered))
    return ok({"fileId": "signature-%s.svg" % parcel["parcelCode"], "mimeType": "image/svg+xml",
               "content": base64.b64encode(svg.encode("utf-8")).decode("ascii")})


def create_manifest(body):
    data = dict_data(body)
    if not data.get("pinCode"):
        return failed("PIN_CODE_REQUIRED")
    with LOCK:
        number = next(MANIFEST_NOS)
        MANIFESTS[number] = {"manifestNo": number, "unitId": data.get("unitId"), "parcels": [],
                             "closed": False, "createdAt": now_ms()}
    return ok({"manifestNo": number, "counter": 0})


def manifest_of(data):
    number = data.get("registryNo")
    return MANIFESTS.get(int(number)) if number is not None else None


def add_to_manifest(body):
    data = dict_data(body)
    codes = data.get("internalCodes") or []
    codes = [c.strip() for c in codes.split(",")] if isinstance(codes, str) else list(codes)
    with LOCK:
        manifest = manifest_of(data)
        if manifest is None:
            return failed("MANIFEST_NOT_FOUND")
        if manifest["closed"]:
            return failed("MANIFEST_CLOSED")
        for code in codes:
            parcel = PARCELS.get(code)
            if parcel is None:
                return failed("PARCEL_NOT_FOUND", code)
            if parcel["manifestNo"] not in (None, manifest["manifestNo"]):
                return failed("PARCEL_IN_ANOTHER_MANIFEST", code)
        for code in codes:
            parcel = PARCELS[code]
            if parcel["manifestNo"] is None:
                parcel["manifestNo"] = manifest["manifestNo"]
                manifest["parcels"].append(code)
                set_status(parcel, 9)
    return ok({"manifestNo": manifest["manifestNo"], "counter": len(codes)})


def close_manifest(body):
    with LOCK:
        manifest = manifest_of(dict_data(body))
        if manifest is None:
            return failed("MANIFEST_NOT_FOUND")
        if not manifest["closed"]:
            manifest.update(closed=True, closedAt=now_ms())
            for code in manifest["parcels"]:
                set_status(PARCELS[code], 10)
    return ok(True)


# --- electronic document exchange (DEA) -------------------------------------------------------

def gov_organisation(org_id):
    found = [o for o in GOV_ORGANISATIONS if org_id is not None and str(o["id"]) == str(org_id)]
    return found[0] if found else None


def file_meta(doc):
    doc = doc or {}
    return {"fileName": doc.get("fileName"), "contentType": doc.get("contentType"),
            "size": len(base64.b64decode(doc.get("data") or ""))}


def dea_send(body):
    data = dict_data(body)
    persons = data.get("persons") or []
    sender = next((p for p in persons if p.get("personType") == 1), {})
    receiver = next((p for p in persons if p.get("personType") == 2), {})
    receiver_org = gov_organisation(receiver.get("originId"))
    if receiver_org is None:
        return failed("RECEIVER_ORGANISATION_NOT_FOUND", str(receiver.get("originId")))
    if not (data.get("mainDoc") or {}).get("data"):
        return failed("MAIN_DOCUMENT_REQUIRED")
    if not data.get("reference"):
        return failed("REFERENCE_REQUIRED")
    doc = {k: data.get(k) for k in ("reference", "originalReference", "subject", "docNumber", "docDate")}
    doc.update(sender=sender, receiver=receiver, receiverName=receiver_org["name"],
               mainDoc=file_meta(data.get("mainDoc")),
               attachedDocs=[file_meta(d) for d in data.get("attachedDocs") or []],
               sentAt=now_ms(), status="SENT")
    with LOCK:
        if doc["reference"] in DEA_DOCS:
            return failed("REFERENCE_ALREADY_USED")
        doc["id"] = next(DEA_IDS)
        DEA_DOCS[doc["reference"]] = doc
    return ok({k: doc[k] for k in ("id", "reference", "receiverName", "sentAt", "status")})


def dea_organisation_by_id(body):
    org = gov_organisation(data_of(body))
    return ok(org) if org else failed("ORGANISATION_NOT_FOUND")


# --- search service (ES) -----------------------------------------------------------------------

TEXT_KEYS = ("text", "query", "keyword", "fullText", "searchText")
FROM_KEYS, TO_KEYS = ("startDate", "dateFrom", "registrationDateFrom"), ("endDate", "dateTo", "registrationDateTo")


def day_of(value):
    """A date sent as epoch millis or "yyyy-MM-dd..." as "yyyy-MM-dd"."""
    if isinstance(value, (int, float)):
        return time.strftime("%Y-%m-%d", time.localtime(value / 1000))
    return str(value)[:10]


def es_matches(doc, query):
    for key, value in query.items():
        if value in (None, "", []):
            continue
        if key in TEXT_KEYS:
            words = " ".join(str(doc.get(k, "")) for k in ("documentNo", "title", "text")).lower()
            if str(value).lower() not in words:
                return False
        elif key in FROM_KEYS and doc["registrationDate"] < day_of(value):
            return False
        elif key in TO_KEYS and doc["registrationDate"] > day_of(value):
            return False
        elif key in doc and isinstance(value, list):
            if doc[key] not in value:
                return False
        elif key in doc and isinstance(value, str):
            if value.lower() not in str(doc[key]).lower():
                return False
        elif key in doc and doc[key] != value:
            return False
    return True


def es_find_documents(body):
    query = body.get("data") or {}
    client_id = body.get("clientId") or (body.get("actionPerformer") or {}).get("clientId")
    paging = body.get("paging") or {}
    page = int(paging.get("pageNumber", paging.get("page", 0)) or 0)
    size = int(paging.get("pageSize", paging.get("size", 10)) or 10)
    found = [d["docId"] for d in ES_DOCUMENTS if d["clientId"] == client_id and es_matches(d, query)]
    return {"success": True, "result": {"data": found[page * size:(page + 1) * size],
                                        "totalCount": len(found), "totalPage": math.ceil(len(found) / size),
                                        "pageNumber": page}}


# --- map server (outside server: objects in memory) --------------------------------------------

def map_add(required):
    def handler(body):
        data = body.get("data") or {}
        if not body.get("sessionId") or not body.get("clientToken"):
            return {"success": False, "data": None, "error": "SESSION_REQUIRED"}
        missing = [k for k in ("lrId", required) if not data.get(k)]
        if missing or body.get("orgId") is None:
            return {"success": False, "data": None, "error": "MISSING_" + "_".join(missing or ["orgId"])}
        with LOCK:
            object_id = next(MAP_IDS)
            MAP_OBJECTS[object_id] = dict(data, objectId=object_id, orgId=body["orgId"], status=0)
        return {"success": True, "data": object_id}
    return handler


def map_change_status(body):
    data = body.get("data") or {}
    if not body.get("sessionId") or not body.get("clientToken"):
        return {"success": False, "data": None, "error": "SESSION_REQUIRED"}
    if data.get("status") not in (0, 1, 2):
        return {"success": False, "data": None, "error": "WRONG_STATUS"}
    with LOCK:
        obj = MAP_OBJECTS.get(int(data.get("objectId") or 0))
        if obj is None or str(obj["lrId"]) != str(data.get("lrId")) or obj["orgId"] != body.get("orgId"):
            return {"success": False, "data": None, "error": "OBJECT_NOT_FOUND"}
        obj["status"] = data["status"]
    return {"success": True, "data": {"objectId": obj["objectId"], "status": obj["status"]}}


# --- notifications -----------------------------------------------------------------------------

def notification_add(body):
    items = data_of(body)
    if not isinstance(items, list):
        raise TypeError("data must be a list of notifications")
    stored = []
    with LOCK:
        for item in items:
            note = dict(item, id=next(NOTIFICATION_IDS), createdAt=now_ms(), seen=False)
            NOTIFICATIONS.append(note)
            stored.append(note)
    return ok(stored)


# --- translations ------------------------------------------------------------------------------

def translation_by_keyword(body):
    keyword = dict_data(body).get("keyword")
    found = [t for t in TRANSLATIONS if t["keyword"] == keyword]
    return ok(found[0] if found else None)


def translation_matches(entry, texts):
    return not texts or any(str(text).lower() in entry["translations"].get(lang, "").lower()
                            for lang, text in texts.items() if text)


def translation_search(body):
    data = dict_data(body)
    try:
        pattern = re.compile(data.get("keyword") or "")
    except re.error:
        return failed("INCORRECT_KEYWORD")
    paging = body.get("paging") or {}
    found = [t for t in TRANSLATIONS
             if pattern.search(t["keyword"]) and translation_matches(t, data.get("translations") or {})]
    return paged(found, int(paging.get("page") or 0), int(paging.get("size") or 0))


# --- session service and SMS gateway (plain HTTP clients) --------------------------------------

def session_get(body):
    token = (body or {}).get("sessionToken")
    found = [s for s in SESSIONS if token and s["sessionToken"] == token]
    if not found:
        return {"error": {"code": -1, "message": "SESSION_NOT_FOUND"}}
    return {"result": {"data": {"sessionToken": token, "user": found[0]["user"]}}}


def sms_send(body):
    form = dict(body or {})
    if not re.fullmatch(r"\+?\d{9,15}", str(form.get("recipientAddress") or "")) or not form.get("text"):
        return {"error": {"code": -1, "message": "RECIPIENT_AND_TEXT_REQUIRED"}}
    with LOCK:
        message = dict(form, id=next(SMS_IDS), sentAt=now_ms())
        SMS.append(message)
    return {"result": {"id": message["id"], "status": "SENT"}}


ROUTES = {
    "/geo-post/GPost/registerParcel": register_parcel,
    "/geo-post/GPost/unregisterParcel": unregister_parcel,
    "/geo-post/GPost/getParcelInformation": parcel_information,
    "/geo-post/GPost/getSignature": parcel_signature,
    "/geo-post/GPost/createManifest": create_manifest,
    "/geo-post/GPost/addToManifest": add_to_manifest,
    "/geo-post/GPost/closeManifest": close_manifest,
    "/dea/doc/send": dea_send,
    "/dea/government-organisation/find/by/id": dea_organisation_by_id,
    "/es/es/find/documents": es_find_documents,
    "/map/msdaws/addLrObjectByCadcode": map_add("cadcode"),
    "/map/msdaws/addLrObjectByShapeArchive": map_add("shapeArchiveFileId"),
    "/map/msdaws/addLrObjectByWkt": map_add("wktGeometry"),
    "/map/msdaws/changeLrObjectStatus": map_change_status,
    "/notification/notification/add": notification_add,
    "/language/translateEntry/search/by/keyword": translation_by_keyword,
    "/language/translateEntry/search/by/translations": translation_search,
    "/session/api/session/get": session_get,
    "/sms/SmsHttpApi/send": sms_send,
}
