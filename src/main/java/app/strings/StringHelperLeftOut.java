/*
 * Static helpers with no state of their own. Several append a value to the caller's StringBuilder
 * and return its text, so the builder keeps the appended part as well. Others merge two q
 * messages, unbox a checked Boolean, or write a length prefix and then a tag to a BinaryWriter.
 */
package app.strings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.BinaryWriter;

import f0.a.a.a.y0.e.q;
import f0.a.a.a.y0.m.n1.h;
import f0.a.a.a.y0.m.n1.k;
import f0.u.c.i;
import f0.u.c.w;

import x0.h.a.s;

/**
 * The part of StringHelper that can't be built: these helpers work on kotlin-reflect's and
 * protobuf's internal classes (and one unidentified renamed class), which no served artifact
 * exposes, and on RecyclerView's package-private exceptionLabel(). Nothing calls them; the build
 * leaves this file out (see build-support/sources.txt).
 */
public class StringHelperLeftOut {

    public static String appendClassNameOfH(h builder, StringBuilder classImplSap) {

        // Uses the runtime class of builder, so a subclass passes its own class to w.a rather than
        // h.
        Class<? extends h> cb = builder.getClass();
        String name = w.a(cb);

        classImplSap.append(name);
        String result = classImplSap.toString();
        return result;
    }

    public static String appendTypeName(k typeBuilder, StringBuilder result) {
        // As above, with the runtime class of typeBuilder.
        Class<? extends k> aClass = typeBuilder.getClass();
        String name = w.a(aClass);
        result.append(name);
        String resultnew = result.toString();
        return resultnew;

    }

    public static StringBuilder concatWithValueH(String id, h key, String object) {
        // append(Object) goes through String.valueOf, so a null id, key or object adds the text
        // null instead of failing.
        StringBuilder str4 = new StringBuilder().append(id).append(key).append(object);
        return (str4);
    }

    public static StringBuilder concatWithValueK(String id, k key, String object) {
        StringBuilder str4 = new StringBuilder().append(id).append(key).append(object);
        return (str4);
    }

    /**
     * The result of excl.d is checked through i.d before it is unboxed on return. The name
     * argument labels that check.
     */
    public static boolean checkedBoolean(f0.a.a.a.y0.e.z.b.b_2 excl, int sese2,String name) {

        // If i.d returns normally while checked is null, unboxing on return throws
        // NullPointerException.
        Boolean checked = excl.d(sese2);
        i.d(checked, name);
        return checked;
    }

    /**
     * Builds from currentSpanInternal and merges existingSpanInternal into it, so the second
     * argument's values are applied last. Swapping the arguments changes which one wins.
     */
    public static q mergeProtos(q currentSpanInternal, q existingSpanInternal) {
        q.c newBuilder = q.t(currentSpanInternal);
        newBuilder.h(existingSpanInternal);
        return  newBuilder.k();
    }

    /**
     * Calls value.o() and then value.e() in that order, with b between them.
     */
    public static  String appendOptionalPair(s value, StringBuilder builder, String b) {
        builder.append(value.o()).append(b).append(value.e());
        return builder.toString();
    }

    /**
     * The varint written here is the byte count since position, taken before the tag is written.
     * The tag's own bytes are therefore not counted, so this call order must be kept.
     */
    public static void writeLengthPrefixedTag(BinaryWriter output, int position, int i0, int tag) {
        // Example: with 40 bytes written in total and position 30, the prefix written is 10.
        output.writeVarint32(output.getTotalBytesWritten() - position);
        output.writeTag(i0, tag);
    }

    public static String appendExceptionLabel(RecyclerView exceptionLabel , StringBuilder builder2) {
        // The label text is added after whatever builder2 already holds, and the returned string
        // is the whole builder.
        String e = exceptionLabel.exceptionLabel();
        builder2.append(e);
        return builder2.toString();
    }
}
