#!/usr/bin/env python3
"""Stub server: plays on this machine the remote APIs that the docflow API calls.

It is a stand-in, not the real services. One HTTP server (STUB_PORT, 8090 by default) answers
every API under its own path prefix, as application.properties points them:

  /api/                 errors API            errorEntry/find/all (data/errors.json)
  /user-management/     user management       application/search, user/search,
                        (a sign-in service:   client/user/permission/check, client/user/delete,
                        plain stand-in)       user/add-with-client-and-apps
  /service-center/      service center        person/search, person/get/by/id,
                        (NaprService)         organization/searchByIdNumber, organization/searchByName,
                                              socialService/getFamilyByPid,
                                              utils/person/checkByPidAndDocumentNumber
                                              (data/persons.json, data/organisations.json)
  /file-server/         file server           file/save, file/get (files kept in memory)

Replies have the shape of ResponseObject: {"success", "result": {"content", "totalElements",
"singleInstance", "pageRequest"}, "errors"}. Requests that RequestHelper wraps carry the
parameters under "data".
"""
import base64
import itertools
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


ERRORS = load("errors.json")
PERSONS = load("persons.json")
ORGANISATIONS = load("organisations.json")
FILES = {}
FILE_IDS = itertools.count(1)
USERS = {}
USER_IDS = itertools.count(1000)
LOCK = threading.Lock()


def ok(content):
    """A successful ResponseObject: a list becomes the content, anything else the single instance."""
    if isinstance(content, list):
        single = content[0] if len(content) == 1 else None
        return {"success": True, "result": {"content": content, "totalElements": len(content),
                                            "singleInstance": single}}
    items = [] if content is None else [content]
    return {"success": True, "result": {"content": items, "totalElements": len(items),
                                        "singleInstance": content}}


def failed(keyword, description=None):
    return {"success": False, "errors": [{"code": "0", "keyword": keyword,
                                          "description": description or keyword}]}


def params(body):
    """The request's parameters: under "data" when RequestHelper wrapped them, else the body."""
    if isinstance(body, dict) and "actionPerformer" in body and "data" in body:
        return body.get("data") or {}
    return body or {}


def person_out(person):
    return {k: v for k, v in person.items() if k != "documentNumber"}


# --- errors API ---------------------------------------------------------------------------------

def errors_all(body):
    return ok(ERRORS)


# --- user management (sign-in service stand-in) ----------------------------------------------

def um_application_search(body):
    app = params(body)
    return ok({"id": 1, "abbreviation": app.get("abbreviation")})


def um_user_search(body):
    wanted = params(body)
    with LOCK:
        users = list(USERS.values())
    found = [u for u in users if (wanted.get("id") is None or u["id"] == wanted["id"])
             and (wanted.get("pid") is None or u.get("pid") == wanted["pid"])]
    return ok(found[0] if len(found) == 1 else None)


def um_permission_check(body):
    return ok(True)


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
    "/service-center/person/search": person_search,
    "/service-center/person/get/by/id": person_by_id,
    "/service-center/organization/searchByIdNumber": organisation_by_id_number,
    "/service-center/organization/searchByName": organisation_by_name,
    "/service-center/socialService/getFamilyByPid": family_by_pid,
    "/service-center/utils/person/checkByPidAndDocumentNumber": person_check,
    "/file-server/file/save": file_save,
    "/file-server/file/get": file_get,
}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, payload):
        data = json.dumps(payload).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path == "/health":
            return self.reply(200, {"status": "up"})
        self.reply(404, failed("END_POINT_NOT_FOUND", self.path))

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        path = self.path.split("?")[0].replace("//", "/")
        handler = ROUTES.get(path)
        if handler is None:
            return self.reply(404, failed("END_POINT_NOT_FOUND", path))
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
            self.reply(200, handler(body if body is not None else {}))
        except (ValueError, TypeError, KeyError) as e:
            self.reply(200, failed("INCORRECT_DATA", str(e)))

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_LOG"):
            sys.stderr.write("stub: " + fmt % args + "\n")


def main():
    port = int(os.environ.get("STUB_PORT", "8090"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on 127.0.0.1:%d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
