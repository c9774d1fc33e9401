package com.renvenix.mycar.jni;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the engine's native data-stream record file library (libJniX431File): a recording holds one group of
 * data-stream items (names, units, optional ranges and types) and its frames of values. Handles are numbers this class
 * hands out (0 = failure). The file is written when the recording is closed, in a format of this stand-in's own.
 */
public class JniX431FileTest {
    private static final int MAGIC = 0x58343331;
    private static long nextHandle = 1;
    private static final Map<Long, Group> GROUPS = new HashMap<>();
    private static final Map<Long, Group> FILES = new HashMap<>();

    private static final class Group {
        String path;
        int tag;
        String[] names = new String[0];
        String[] units = new String[0];
        ArrayList<RANGE_STRING> ranges = new ArrayList<>();
        int[] types;
        final List<String[]> frames = new ArrayList<>();
        int readPos;
    }

    private static synchronized long handle(Group group, Map<Long, Group> into) {
        long id = nextHandle++;
        into.put(id, group);
        return id;
    }

    public long init() {
        return 1;
    }

    public long creatFile(String name, String language, String version, String serialNum, long init, String path) {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return 0;
        }
        Group group = new Group();
        group.path = new File(dir, name).getPath();
        return handle(group, FILES);
    }

    public long writeNewGroup(long fileId, String carBrand, String date) {
        Group group = FILES.get(fileId);
        return group == null ? 0 : handle(group, GROUPS);
    }

    public void writeTag(long fileId, int tag) {
        Group group = FILES.get(fileId);
        if (group != null) {
            group.tag = tag;
        }
    }

    public boolean writeDsBasics(long groupId, ArrayList<BasicDataStreamBean> list) {
        return writeDsBasics(groupId, list, new ArrayList<>(), null);
    }

    public boolean writeDsBasics(long groupId, ArrayList<BasicDataStreamBean> list, ArrayList<RANGE_STRING> ranges,
                                 int[] types) {
        Group group = GROUPS.get(groupId);
        if (group == null || list.isEmpty()) {
            return false;
        }
        group.names = new String[list.size()];
        group.units = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            group.names[i] = list.get(i).getTitle();
            group.units[i] = list.get(i).getSrcUnit();
        }
        group.ranges = ranges;
        group.types = types;
        return true;
    }

    public boolean writeDSDate(long groupId, ArrayList<BasicDataStreamBean> list) {
        Group group = GROUPS.get(groupId);
        if (group == null) {
            return false;
        }
        String[] frame = new String[list.size()];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = list.get(i).getSrcValue();
        }
        group.frames.add(frame);
        return true;
    }

    public int readGroupItemCount(long groupId) {
        Group group = GROUPS.get(groupId);
        return group == null ? 0 : group.frames.size();
    }

    public void writeEndCloseFile(long groupId, String date, long fileId, long init, String fileName) {
        Group group = FILES.remove(fileId);
        GROUPS.remove(groupId);
        if (group == null) {
            return;
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(group.path))) {
            out.writeInt(MAGIC);
            out.writeInt(group.tag);
            out.writeInt(group.names.length);
            for (int i = 0; i < group.names.length; i++) {
                out.writeUTF(text(group.names[i]));
                out.writeUTF(text(group.units[i]));
            }
            out.writeInt(group.ranges.size());
            for (RANGE_STRING range : group.ranges) {
                out.writeUTF(text(range.min));
                out.writeUTF(text(range.max));
            }
            out.writeInt(group.types == null ? -1 : group.types.length);
            for (int i = 0; group.types != null && i < group.types.length; i++) {
                out.writeInt(group.types[i]);
            }
            out.writeInt(group.frames.size());
            for (String[] frame : group.frames) {
                out.writeInt(frame.length);
                for (String value : frame) {
                    out.writeUTF(text(value));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Reads a recording; 0 when the file is missing or not a recording. */
    public long openFile(String path, long init) {
        Group group = new Group();
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            if (in.readInt() != MAGIC) {
                return 0;
            }
            group.tag = in.readInt();
            int cols = in.readInt();
            group.names = new String[cols];
            group.units = new String[cols];
            for (int i = 0; i < cols; i++) {
                group.names[i] = in.readUTF();
                group.units[i] = in.readUTF();
            }
            int ranges = in.readInt();
            for (int i = 0; i < ranges; i++) {
                RANGE_STRING range = new RANGE_STRING();
                range.min = in.readUTF();
                range.max = in.readUTF();
                group.ranges.add(range);
            }
            int types = in.readInt();
            if (types >= 0) {
                group.types = new int[types];
                for (int i = 0; i < types; i++) {
                    group.types[i] = in.readInt();
                }
            }
            int frames = in.readInt();
            for (int f = 0; f < frames; f++) {
                String[] frame = new String[in.readInt()];
                for (int i = 0; i < frame.length; i++) {
                    frame[i] = in.readUTF();
                }
                group.frames.add(frame);
            }
        } catch (IOException e) {
            return 0;
        }
        return handle(group, FILES);
    }

    public long readGroupId(long fileHandle) {
        Group group = FILES.get(fileHandle);
        return group == null ? 0 : handle(group, GROUPS);
    }

    public int readGroupItemColCount(long groupId) {
        Group group = GROUPS.get(groupId);
        return group == null ? 0 : group.names.length;
    }

    public String[] readDsNames(long groupId, int cols) {
        return GROUPS.get(groupId).names.clone();
    }

    public String[] readDsunitstrs(long groupId, int cols) {
        return GROUPS.get(groupId).units.clone();
    }

    public boolean readTag(long fileHandle, X431Integer tag) {
        Group group = FILES.get(fileHandle);
        if (group == null) {
            return false;
        }
        tag.mValue = group.tag;
        return true;
    }

    public ArrayList<RANGE_STRING> readDSRange(long groupId, int cols) {
        return new ArrayList<>(GROUPS.get(groupId).ranges);
    }

    public int[] readDSType(long groupId, int cols) {
        return GROUPS.get(groupId).types;
    }

    /** The number of frames recorded (0: none); the frames are then read from the first on. */
    public long readDsDataFirstItemCount(long groupId) {
        Group group = GROUPS.get(groupId);
        group.readPos = 0;
        return group.frames.size();
    }

    public String[] readDsDataFirstItemData(long groupId, int cols, long count) {
        GROUPS.get(groupId).readPos = 0;
        return readDsDataNextItemData(groupId, cols, count);
    }

    /** The next frame, or an empty array after the last. */
    public String[] readDsDataNextItemData(long groupId, int cols, long count) {
        Group group = GROUPS.get(groupId);
        return group.readPos < group.frames.size() ? group.frames.get(group.readPos++).clone() : new String[0];
    }

    public void readEndCloseFile(long fileHandle, long init) {
        Group group = FILES.remove(fileHandle);
        GROUPS.values().removeIf(g -> g == group);
    }
}
