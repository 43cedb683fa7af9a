#!/usr/bin/env python3
"""Stand-in for the Google Translate v2 HTTP endpoint that the app calls (ReqParamsForApi.getURl,
FreeApiCall): answers GET or POST with the parameters key (ignored), q, target and an optional
source, in the v2 reply form {"data":{"translations":[{"translatedText":...}]}}. The translating is
done by Debian's apertium with its installed language pairs. Without a source the language is the
one of the pairs into the target that leaves the fewest words unknown (returned as
detectedSourceLanguage). A pair apertium lacks gets the v2 error reply {"error":{"code":400,...}}.

Usage: python3 server.py PORT   (listens on 127.0.0.1)
"""
import json
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# ISO 639-1 codes the app sends, and the names apertium's pairs use for them.
APERTIUM_NAMES = {"en": ["eng"], "es": ["spa", "es"], "ca": ["cat"], "fr": ["fr", "fra"]}


def installed_modes():
    out = subprocess.run(["apertium", "-l"], capture_output=True, text=True).stdout
    return {line.strip() for line in out.splitlines() if line.strip()}


MODES = installed_modes()


def mode_for(source, target):
    for a in APERTIUM_NAMES.get(source, [source]):
        for b in APERTIUM_NAMES.get(target, [target]):
            if a + "-" + b in MODES:
                return a + "-" + b
    return None


def apertium(mode, text, mark_unknown=False):
    args = ["apertium"] + ([] if mark_unknown else ["-u"]) + [mode]
    return subprocess.run(args, input=text, capture_output=True, text=True).stdout.strip()


def detect(text, target):
    best = None
    for source in APERTIUM_NAMES:
        mode = mode_for(source, target) if source != target else None
        if mode:
            unknown = apertium(mode, text, mark_unknown=True).count("*")
            if best is None or unknown < best[0]:
                best = (unknown, source)
    return best[1] if best else None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(parse_qs(urlsplit(self.path).query))

    def do_POST(self):
        params = parse_qs(urlsplit(self.path).query)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8") if length else ""
        if "x-www-form-urlencoded" in (self.headers.get("Content-Type") or ""):
            for key, values in parse_qs(body).items():
                params.setdefault(key, []).extend(values)
        self.answer(params)

    def answer(self, params):
        texts = params.get("q", [])
        target = (params.get("target") or [""])[0]
        source = (params.get("source") or [""])[0]
        if not texts or not target:
            return self.reply(400, {"error": {"code": 400, "message": "Required parameter: q and target"}})
        translations = []
        for text in texts:
            detected = detect(text, target) if not source else None
            mode = mode_for(source or detected, target) if (source or detected) else None
            if not mode:
                message = "Bad language pair: %s|%s" % (source or "auto", target)
                return self.reply(400, {"error": {"code": 400, "message": message}})
            entry = {"translatedText": apertium(mode, text)}
            if detected:
                entry["detectedSourceLanguage"] = detected
            translations.append(entry)
        self.reply(200, {"data": {"translations": translations}})

    def reply(self, status, payload):
        body = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("translation server on port %d" % server.server_port, flush=True)
    server.serve_forever()
