#!/usr/bin/env bash
# Starts the BFF on http://127.0.0.1:8080 with what it needs from stubs/: Redis (loopback),
# the gateway stand-in (port 18090, as gateway.url in src/main/resources/bff.properties) and Jetty.
set -e
cd "$(dirname "$0")"
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --save ''
mvn -q -B compile
mvn -q -B exec:java -Dexec.args=18090 &
trap 'kill $! 2>/dev/null' EXIT
mvn -B jetty:run
