"""Errors API, user management (a sign-in service: plain stand-in), service center and file
server.

  /api/errorEntry/find/all                 ErrorService: every error entry (data/errors.json)
  /user-management/application/search      UserManagement (006) at startup: the application by abbreviation
  /user-management/user/search             UserManagement.getUser: a user by id or pid
  /user-management/client/user/permission/check   PermissionAspect: every permission of a known
                                           user passes; an unknown user is refused
  /user-management/client/user/delete      UserManagement.disableClientForUser
  /user-management/user/add-with-client-and-apps  UserManagement.createUserUltimate: stored in memory
  /um/user/search, /um/application/search  UMProvider (um-api): the same users and applications
                                           (data/users.json, users linked to persons.json)
  /service-center/person/search, person/get/by/id, organization/searchByIdNumber,
      organization/searchByName, socialService/getFamilyByPid,
      utils/person/checkByPidAndDocumentNumber   NaprService (data/persons.json, organisations.json)
  /file-server/file/save, file/get         FileServer: files kept in memory by id
"""
import base64
import itertools

from .common import LOCK, failed, load, ok, params

ERRORS = load("errors.json")
PERSONS = load("persons.json")
ORGANISATIONS = load("organisations.json")
FILES = {}
FILE_IDS = itertools.count(1)
UM = load("users.json")
USERS = {user["id"]: user for user in UM["users"]}
USER_IDS = itertools.count(1000)


def person_out(person):
    return {k: v for k, v in person.items() if k != "documentNumber"}


# --- errors API ---------------------------------------------------------------------------------

def errors_all(body):
    return ok(ERRORS)


# --- user management (sign-in service stand-in) ----------------------------------------------

def um_application_search(body):
    wanted = params(body).get("abbreviation")
    found = [a for a in UM["applications"] if wanted is None or a["abbreviation"] == wanted]
    return ok(found[0] if len(found) == 1 else found)


def um_user_search(body):
    """Users of users.json and those added since, filtered by id, personId and pid."""
    wanted = params(body)
    with LOCK:
        users = list(USERS.values())
    found = [u for u in users if all(wanted.get(k) is None or u.get(k) == wanted[k]
                                     for k in ("id", "personId", "pid"))]
    return ok(found)


def um_permission_check(body):
    with LOCK:
        known = params(body).get("userId") in USERS
    return ok(True) if known else failed("YOU_HAVE_NO_ACCESS_ON_THIS_ACTIONS")


def um_client_user_delete(body):
    return ok(params(body))


def um_user_add(body):
    user = dict(params(body))
    user.pop("password", None)
    with LOCK:
        user["id"] = next(USER_IDS)
        USERS[user["id"]] = user
    return ok(user)


# --- service center (NaprService) ---------------------------------------------------------------

def person_search(body):
    filters = body.get("parameters") or {}
    text = (body.get("fullText") or "").lower()
    found = [p for p in PERSONS
             if all(p.get(k) == v for k, v in filters.items())
             and (not text or text in " ".join(str(p.get(k, "")) for k in
                                               ("pid", "firstName", "lastName")).lower())]
    if body.get("maxResults"):
        found = found[:int(body["maxResults"])]
    return ok([person_out(p) for p in found])


def person_by_id(body):
    found = [person_out(p) for p in PERSONS if p["id"] == body.get("id")]
    return ok(found[0] if found else None)


def organisation_by_id_number(body):
    found = [o for o in ORGANISATIONS if o["idNumber"] == body.get("idNumber")]
    return ok(found[0] if found else None)


def organisation_by_name(body):
    name = (body.get("name") or "").lower()
    return ok([o for o in ORGANISATIONS if name in o["name"].lower()])


def family_by_pid(body):
    member = [p for p in PERSONS if p["pid"] == body.get("pid")]
    if not member:
        return ok(None)
    home = member[0]["livingPlace"]
    return ok({"members": [person_out(p) for p in PERSONS if p["livingPlace"] == home]})


def person_check(body):
    found = [person_out(p) for p in PERSONS
             if p["pid"] == body.get("pid") and p["documentNumber"] == body.get("documentNumber")]
    return ok(found[0] if found else None)


# --- file server -------------------------------------------------------------------------------

def file_save(body):
    base64.b64decode(body.get("content") or "", validate=True)
    with LOCK:
        file_id = str(next(FILE_IDS))
        FILES[file_id] = {"id": file_id, "name": body.get("name"),
                          "contentType": body.get("contentType"), "content": body.get("content")}
    return ok({"id": file_id})


def file_get(body):
    with LOCK:
        found = FILES.get(str(body.get("id")))
    return ok(found) if found else failed("FILE_NOT_FOUND")


ROUTES = {
    "/api/errorEntry/find/all": errors_all,
    "/user-management/application/search": um_application_search,
    "/user-management/user/search": um_user_search,
    "/user-management/client/user/permission/check": um_permission_check,
    "/user-management/client/user/delete": um_client_user_delete,
    "/user-management/user/add-with-client-and-apps": um_user_add,
    "/um/user/search": um_user_search,
    "/um/application/search": um_application_search,
    "/service-center/person/search": person_search,
    "/service-center/person/get/by/id": person_by_id,
    "/service-center/organization/searchByIdNumber": organisation_by_id_number,
    "/service-center/organization/searchByName": organisation_by_name,
    "/service-center/socialService/getFamilyByPid": family_by_pid,
    "/service-center/utils/person/checkByPidAndDocumentNumber": person_check,
    "/file-server/file/save": file_save,
    "/file-server/file/get": file_get,
}
