package com.evtavo.connect.physics.io;

import java.io.InputStream;

/** Input stream of a link. */
public abstract class AbstractPhysicsInputStream extends InputStream {
}
