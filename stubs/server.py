#!/usr/bin/env python3
"""Stub server: plays on this machine the remote APIs that the docflow API calls.

It is a stand-in, not the real services. One HTTP server (STUB_PORT, 8090 by default) answers
every API under its own path prefix, as application.properties points them; each module of apis/
holds the handlers of some APIs, and its docstring says what each path does and who calls it.

Paths the code calls (all POST, JSON unless said):
  apis/core.py      errors API        /api/errorEntry/find/all
                    user management   /user-management/application/search, user/search,
                    (sign-in service,   client/user/permission/check, client/user/delete,
                    plain stand-in)     user/add-with-client-and-apps; /um/user/search,
                                        /um/application/search
                    service center    /service-center/person/search, person/get/by/id,
                                        organization/searchByIdNumber, organization/searchByName,
                                        socialService/getFamilyByPid,
                                        utils/person/checkByPidAndDocumentNumber
                    file server       /file-server/file/save, file/get
  apis/hr.py        HR service        /hr/calendar/searchWorkingDays, calendar/searchWorkingDates,
                                        unitGraph/searchUnitWithPid, unitGraph/searchRootUnit,
                                        unitGraph/getParentOrganization,
                                        unitGraph/getStaffCommissionInfoByRecordId,
                                        unitTempExecutor/get/firstExecutor, employee/findByPrId,
                                        employee/currentStatus, employee/currentStatusNew,
                                        contract/hr-visator/search, contract/add,
                                        contract/status/edit, contract/task/transfer
                    circle service    /circle-service/serviceObject/search
                    contact service   /contact/contact/select
  apis/exchange.py  post service      /geo-post/GPost/registerParcel, unregisterParcel,
                    (parcel registry)   getParcelInformation, getSignature, createManifest,
                                        addToManifest, closeManifest
                    DEA exchange      /dea/doc/send, government-organisation/find/by/id
                    search (ES)       /es/es/find/documents
                    map server        /map/msdaws/addLrObjectByCadcode, addLrObjectByShapeArchive,
                                        addLrObjectByWkt, changeLrObjectStatus
                    notifications     /notification/notification/add
                    translations      /language/translateEntry/search/by/keyword,
                                        translateEntry/search/by/translations
                    session service   /session/api/session/get (PermitUtil, session-service.url)
                    SMS gateway       /sms/SmsHttpApi/send (HttpSmsSender, sms-gateway.url; a form)

Replies have the shape of ResponseObject: {"success", "result": {"content", "totalElements",
"singleInstance"}, "errors"}, except where a caller reads a plain body (postForObject and the
plain HTTP clients). Requests that RequestHelper wraps carry the parameters under "data".
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

from apis import core, exchange, hr
from apis.common import failed

# Each module of apis/ answers one or more APIs; its ROUTES map full paths to handlers.
MODULES = [core, hr, exchange]
ROUTES = {}
for module in MODULES:
    ROUTES.update(module.ROUTES)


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
            text = raw.decode("utf-8")
            if "x-www-form-urlencoded" in (self.headers.get("Content-Type") or ""):
                body = dict(parse_qsl(text))
            else:
                body = json.loads(text) if text.strip() else {}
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
