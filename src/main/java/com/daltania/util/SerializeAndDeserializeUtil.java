/*
 * Converts objects to and from Java serialization bytes, either in memory or in a file. serialize
 * and serializeToByteArr each write one object through an ObjectOutputStream. deserialize(File)
 * reads the whole file into a byte array and hands it to deserialize(byte[]), which reads one
 * object back. A file written by serialize can thus be loaded by deserialize(File), and bytes from
 * serializeToByteArr can be loaded by deserialize(byte[]).
 */
package com.daltania.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java序列化、反序列化工具方法；
 * Serializable
 *
 */
public class SerializeAndDeserializeUtil {

    /**
     * Reads exactly one object from the start of the array. The cast to T is unchecked, so a wrong
     * target type fails with ClassCastException at the caller's assignment, not here. Close
     * failures are swallowed, so they never replace the returned object or the read exception.
     */
    public static <T> T deserialize(byte[] byteArr) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bin = null;
        ObjectInputStream in = null;
        try {
            bin = new ByteArrayInputStream(byteArr);
            in = new ObjectInputStream(bin);
            Object obj = in.readObject();
            return (T) obj;
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (Exception ignored) {
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public static void serialize(File file, Object obj) throws IOException {
        FileOutputStream fout = null;
        ObjectOutputStream oos = null;
        try {
            // A null object is rejected before the file is touched, so an existing file is left in
            // place.
            if (obj == null) {
                throw new NullPointerException("file: " + file);
            }
            // An existing file is deleted first; otherwise any missing parent directories are
            // created so the FileOutputStream can open the path.
            if (file.exists()) {
                file.delete();
            } else {
                File dir = file.getParentFile();
                if ((dir != null) && (!dir.exists())) {
                    dir.mkdirs();
                }
            }
            fout = new FileOutputStream(file);
            oos = new ObjectOutputStream(fout);
            oos.writeObject(obj);
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception ignored) {
                }
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public static byte[] serializeToByteArr(Object obj) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bout);
            oos.writeObject(obj);
            bout.flush();

            return bout.toByteArray();
        } finally {
            try {
                bout.close();
            } catch (Exception ignored) {

            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * A missing path or a directory fails with FileNotFoundException. The buffer is sized from
     * file.length() cast to int and then parsed by deserialize(byte[]).
     */
    public static <T> T deserialize(File file) {
        try {
            if (!file.isFile()) {
                throw new FileNotFoundException("FileNotFound: " + file);
            }
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(file);

                byte[] byteArr = new byte[(int) file.length()];
                fin.read(byteArr);

                return deserialize(byteArr);
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Throwable ex) {
            // Every failure, including the checked IOException and ClassNotFoundException, leaves
            // through sneakyThrow. This method therefore needs no throws clause, while callers
            // still receive the original exception object.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(ex) so the
        // compiler sees the method end there.
        throw (E) throwable;
    }
}
