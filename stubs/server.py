#!/usr/bin/env python3
"""Stand-in for the app's web back end and mail server, which can't be had here.

One process keeps real state in memory, seeded from data.json beside it:
  - the webservice/... calls on http :80 and https :443 (every host name of the app),
  - /images/<name> (uploaded files, else a placeholder picture) and img.youtube.com's /vi/<id>/0.jpg,
  - an SMTP receiver on :25 that writes each message to run/mail/<n>.eml.
Usage: server.py RUN_DIR   (RUN_DIR holds cert.pem and key.pem, and gets images/ and mail/)
"""
import email.parser
import email.policy
import http.server
import itertools
import json
import os
import socketserver
import ssl
import sys
import threading
import time
import urllib.parse

HERE = os.path.dirname(os.path.abspath(__file__))
RUN = sys.argv[1]
DATA = json.load(open(os.path.join(HERE, 'data.json')))
LOCK = threading.Lock()
PAGE = 10
AD_TYPES = {'Offering': '0', 'Required': '1'}
ids = {k: itertools.count(1 + max([int(x['id']) for x in DATA[k]] or [0])) for k in ('users', 'comments')}
ids['properties'] = itertools.count(1 + max(int(p['property_id']) for p in DATA['properties']))


def now():
    return time.strftime('%Y-%m-%d %H:%M:%S')


def in_ranges(value, ranges):
    """ranges is "a-b,c-d"; true when value lies in one of them."""
    for r in ranges.split(','):
        low, high = r.split('-')
        if float(low) <= float(value) <= float(high):
            return True
    return False


def matches(p, f):
    def given(k):
        return f.get(k, '').strip()
    for key in ('country', 'state', 'city', 'area_name', 'no_of_room'):
        if given(key) and p[key] != given(key):
            return False
    ad = given('ad_type')
    if ad and p['ad_type'] not in (ad, AD_TYPES.get(ad)):
        return False
    if given('posted_by') and p['seller_information'].lower() not in given('posted_by').lower().split(','):
        return False
    if given('furnished') and p['furnished'] not in given('furnished').split(','):
        return False
    if given('price_range') and not in_ranges(p['price'], given('price_range')):
        return False
    return not given('area_size') or in_ranges(p['area'], given('area_size'))


def user(uid):
    return next((u for u in DATA['users'] if u['id'] == uid), None)


def listing(p):
    owner = user(p['user_id']) or {}
    return dict(p, email=owner.get('email', ''))


def reply_list(key, items):
    return {'msg': 'Success', key: items} if items else {'msg': 'Fail'}


def login(f):
    u = next((u for u in DATA['users'] if u['email'] == f['email']), None)
    if u is None:
        name = f['email'].split('@')[0]
        u = {'id': str(next(ids['users'])), 'email': f['email'], 'firstname': name, 'lastname': '', 'status': '1'}
        DATA['users'].append(u)
    u['device_id'] = f.get('device_id', '')
    return {'msg': 'Success', 'status': u['status'], 'email': u['email'], 'user_id': u['id']}


def get_property_list(f):
    found = [listing(p) for p in reversed(DATA['properties']) if p['isApproved'] == '1' and matches(p, f)]
    page = int(f.get('page') or 1)
    return reply_list('property_list', found[(page - 1) * PAGE:page * PAGE])


def update_adv_views(f):
    for p in DATA['properties']:
        if p['property_id'] == f['property_id']:
            p['views'] = str(int(p['views']) + 1)
            return {'msg': 'Success'}
    return {'msg': 'Fail'}


def get_comment(f):
    out = []
    for c in DATA['comments']:
        if c['property_id'] == f['property_id']:
            u = user(c['user_id']) or {}
            out.append(dict(c, firstname=u.get('firstname', ''), lastname=u.get('lastname', '')))
    return reply_list('comment_list', out)


def post_comment(f):
    if not f.get('comment', '').strip() or user(f.get('user_id', '')) is None:
        return {'msg': 'Fail'}
    DATA['comments'].append({'id': str(next(ids['comments'])), 'property_id': f['property_id'], 'user_id': f['user_id'],
                             'root_id': f.get('root_id') or '0', 'comment': f['comment'].strip(), 'date': now()})
    return {'msg': 'Success'}


def edit_comment(f):
    for c in DATA['comments']:
        if c['id'] == f['id'] and f.get('comment', '').strip():
            c['comment'] = f['comment'].strip()
            return {'msg': 'Success'}
    return {'msg': 'Fail'}


def delete_comment(f):
    before = len(DATA['comments'])
    DATA['comments'] = [c for c in DATA['comments'] if f['id'] not in (c['id'], c['root_id'])]
    return {'msg': 'Success' if len(DATA['comments']) < before else 'Fail'}


def add_property(f, files):
    if user(f.get('user_id', '')) is None:
        return {'msg': 'Fail'}
    pid = str(next(ids['properties']))
    p = {k: f.get(k, '') for k in ('user_id', 'rent_type', 'ad_type', 'title', 'description', 'price', 'area',
                                    'no_of_room', 'furnished', 'country', 'state', 'city', 'area_name',
                                    'seller_information', 'name', 'mobile_number')}
    for n in range(1, 6):
        p['image%d' % n] = ''
        if 'image%d' % n in files:
            name = '%s_%d_%s' % (pid, n, os.path.basename(files['image%d' % n][0]))
            with open(os.path.join(RUN, 'images', name), 'wb') as out:
                out.write(files['image%d' % n][1])
            p['image%d' % n] = 'http://api.rental.example/images/' + name
    p.update(property_id=pid, show_listing='1', package_id='0', package_last_date='0000-00-00',
             property_package_expire='0', payment_transaction_id='', isApproved='0', views='0',
             created_date=now(), modified_date=now())
    DATA['properties'].append(p)
    return {'msg': 'Success', 'propertyId': pid}


def places(key, parent, parent_id, id_key, name):
    items = [{id_key: x['id'], name: x[name]} for x in DATA[key] if x[parent] == parent_id]
    return reply_list(name + '_list', items)


CALLS = {
    'login': login,
    'get_country': lambda f: {'msg': 'Success', 'country_list': DATA['countries']},
    'get_state': lambda f: places('states', 'country_id', f['id'], 'state_id', 'state'),
    'get_city': lambda f: places('cities', 'state_id', f['id'], 'city_id', 'city'),
    'get_area': lambda f: reply_list('area_list', [{'area': a['area']} for a in DATA['areas'] if a['city_id'] == f['id']]),
    'getPropertyList': get_property_list,
    'getPropertyByUser': lambda f: reply_list('property_list', [listing(p) for p in DATA['properties']
                                                                 if p['user_id'] == f['user_id']]),
    'update_adv_views': update_adv_views,
    'get_comment': get_comment,
    'post_comment': post_comment,
    'edit_comment': edit_comment,
    'delete_comment': delete_comment,
}


class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def send(self, code, body, ctype='application/json'):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.handle_call(b'')

    def do_POST(self):
        self.handle_call(self.rfile.read(int(self.headers.get('Content-Length') or 0)))

    def handle_call(self, body):
        url = urllib.parse.urlparse(self.path)
        if url.path.startswith('/images/') or url.path.startswith('/vi/'):
            path = os.path.join(RUN, 'images', os.path.basename(url.path))
            if not url.path.startswith('/images/') or not os.path.isfile(path):
                path = os.path.join(HERE, 'placeholder.png')
            return self.send(200, open(path, 'rb').read(), 'image/png')
        name = url.path.rsplit('/', 1)[-1]
        fields = {k: v[0] for k, v in urllib.parse.parse_qs(url.query).items()}
        files = {}
        ctype = self.headers.get('Content-Type', '')
        if ctype.startswith('multipart/'):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
            for part in msg.iter_parts():
                key = part.get_param('name', header='content-disposition')
                if part.get_filename():
                    files[key] = (part.get_filename(), part.get_payload(decode=True))
                else:
                    fields[key] = part.get_payload(decode=True).decode('utf-8')
        elif body:
            fields.update({k: v[0] for k, v in urllib.parse.parse_qs(body.decode('utf-8'), keep_blank_values=True).items()})
        with LOCK:
            if name == 'add_property':
                result = add_property(fields, files)
            elif name in CALLS:
                try:
                    result = CALLS[name](fields)
                except (KeyError, ValueError):
                    result = {'msg': 'Fail'}
            else:
                return self.send(404, b'{"msg":"Not found"}')
        self.send(200, json.dumps(result).encode())


class Smtp(socketserver.StreamRequestHandler):
    """Takes each message and keeps it as run/mail/<n>.eml."""

    def handle(self):
        self.wfile.write(b'220 mail.rental.example\r\n')
        for line in self.rfile:
            verb = line[:4].upper()
            if verb == b'DATA':
                self.wfile.write(b'354 End with .\r\n')
                data = b''.join(itertools.takewhile(lambda l: l != b'.\r\n', self.rfile))
                with LOCK:
                    n = len(os.listdir(os.path.join(RUN, 'mail'))) + 1
                    with open(os.path.join(RUN, 'mail', '%d.eml' % n), 'wb') as out:
                        out.write(data.replace(b'\r\n..', b'\r\n.'))
                self.wfile.write(b'250 Queued\r\n')
            elif verb == b'QUIT':
                self.wfile.write(b'221 Bye\r\n')
                return
            else:
                self.wfile.write(b'250 OK\r\n')


class Server(socketserver.ThreadingMixIn, http.server.HTTPServer):
    daemon_threads = True
    allow_reuse_address = True


class SmtpServer(socketserver.ThreadingTCPServer):
    daemon_threads = True
    allow_reuse_address = True


if __name__ == '__main__':
    for d in ('images', 'mail'):
        os.makedirs(os.path.join(RUN, d), exist_ok=True)
    https = Server(('127.0.0.1', 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(RUN, 'cert.pem'), os.path.join(RUN, 'key.pem'))
    https.socket = context.wrap_socket(https.socket, server_side=True)
    for server in (https, SmtpServer(('127.0.0.1', 25), Smtp)):
        threading.Thread(target=server.serve_forever, daemon=True).start()
    Server(('127.0.0.1', 80), Handler).serve_forever()
