"""Shared pieces of the stub APIs: data files and the ResponseObject reply shape."""
import json
import os
import threading

DATA = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "data")
LOCK = threading.Lock()


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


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
