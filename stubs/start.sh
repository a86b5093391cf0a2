#!/usr/bin/env bash
# Starts the stand-in back end and mail server (server.py) on 127.0.0.1:80, :443 and :25, and
# writes what the test JVM needs into stubs/run/: the hosts file for -Djdk.net.hosts.file and a
# trust store holding a self-signed certificate made here for the https host.
set -euo pipefail
cd "$(dirname "$0")"
HOSTS="api.rental.example api.listings.example www.rentlistings.example www.rentalapp.example
www.listing-service.example mail.rental.example img.youtube.com"
mkdir -p run
[ -f run/server.pid ] && kill "$(cat run/server.pid)" 2>/dev/null && sleep 1
rm -rf run/images run/mail
echo "127.0.0.1 localhost $(hostname) $(echo $HOSTS)" > run/hosts
if [ ! -f run/trust.jks ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 365 -subj /CN=www.listing-service.example \
        -addext subjectAltName=DNS:www.listing-service.example -keyout run/key.pem -out run/cert.pem 2>/dev/null
    keytool -importcert -noprompt -alias stub -file run/cert.pem -keystore run/trust.jks -storepass changeit >/dev/null
fi
python3 server.py run > run/server.log 2>&1 &
echo $! > run/server.pid
for i in $(seq 50); do
    python3 -c "import socket; socket.create_connection(('127.0.0.1', 80), 1)" 2>/dev/null && exit 0
    sleep 0.2
done
echo "stub server did not start; see stubs/run/server.log" >&2
exit 1
