#!/usr/bin/env bash
# Stand-in for a sound card: starts PulseAudio with a null sink "britetia" on the socket that
# stubs/asound.conf names, unless it runs already. Needs Debian's pulseaudio and libasound2-plugins.
# What played can be recorded with: parec --server=unix:/tmp/britetia-pulse/native -d britetia.monitor
set -e
sock=/tmp/britetia-pulse/native
if [ -S "$sock" ] && pactl --server="unix:$sock" info >/dev/null 2>&1; then
    exit 0
fi
dir=$(dirname "$sock")
mkdir -p "$dir"
rm -f "$sock"
# Its own runtime folder, so a PulseAudio that runs already for this user doesn't stop it.
# Without norewinds the null sink's rewinds made three seconds of sound take up to five.
PULSE_RUNTIME_PATH="$dir" pulseaudio -D -n --exit-idle-time=-1 --log-target="file:$dir/log" \
    --load="module-null-sink sink_name=britetia norewinds=1" \
    --load="module-native-protocol-unix socket=$sock auth-anonymous=1" \
    || { cat "$dir/log" >&2; exit 1; }
for _ in $(seq 50); do
    pactl --server="unix:$sock" info >/dev/null 2>&1 && exit 0
    sleep 0.1
done
echo "the sound card's stand-in did not start" >&2
exit 1
