package com.evtavo.connect.physics.utils;

import java.io.ByteArrayOutputStream;

/** A growing byte buffer that received data is written into. */
public class ByteBufferStream extends ByteArrayOutputStream {
}
