/*
 * Abstract base that implements the hashing interface e_2 and also declares unrelated abstract
 * hooks for paths, gRPC calls, bytecode visitors, typefaces and reflection. Text and whole-array
 * inputs funnel into the abstract ranged g over the full byte range, so subclasses implement
 * hashing only once. The static checkInstantiable rejects interfaces and abstract classes with
 * UnsupportedOperationException and returns normally for other classes.
 */
package app.certs;

import android.graphics.Path;
import android.graphics.Typeface;

import bytecode.CodeVisitor;
import bytecode.NodeVisitor;
import bytecode.VisitorPath;

import com.google.common.hash.e_2;
import com.google.common.hash.i_2;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.List;

import report.Reports;
import util.Strings;

public abstract class CompatBridge implements e_2 {

    /**
     * Static, so a single reporter is shared by every subclass instance, and it stays null until
     * assigned.
     */
    public static Reports.Reporter reporter;

    @Override
    public e_2 b(CharSequence input, Charset charset) {
        // Text is encoded with the given charset first, so the same text can give different
        // results under different charsets.
        return hashBytesAll(input.toString().getBytes(charset));
    }

    @Override
    public i_2 d(byte[] input) { return hashBytesAll(input); }

    /**
     * Covers the whole array, so 10 bytes become g(bytes, 0, 10) and an empty array passes length
     * 0.
     */
    public e_2 hashBytesAll(byte[] bytes) {return g(bytes, 0, bytes.length);}

    @Override
    public abstract e_2 g(byte[] bytes, int off, int len);

    public abstract Path createArcPath(float oval0, float oval1, float oval2, float oval3);

    public abstract ClientCall newCall(MethodDescriptor method, CallOptions options);

    public abstract void visitClassField(int flags, int access, String name, String descriptor, String signature, String[] values);

    public abstract void setTypeface(Typeface typeface, boolean flag);

    public abstract CodeVisitor newMethodVisitor(int access, String name, String descriptor, String signature, String[] values);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void setDuration(long dur) {
    }

    public abstract NodeVisitor newFieldVisitor(String descriptor, boolean visible);

    public abstract NodeVisitor newClassVisitor(int reference, VisitorPath path, String descriptor, boolean visible);

    public abstract e_2 hashChar(char value);

    public abstract void setStyle(int style);

    public abstract Object newInstance(Class paramClass) throws IllegalAccessException, InvocationTargetException;

    public abstract List filterNames(List paramList, String paramString);

    public abstract String getTypeName();

    public static void checkInstantiable(Class clazz) {
        // Interfaces also carry the abstract modifier, so the interface check must come first or
        // interfaces would get the abstract-class message.
        int modifiers = clazz.getModifiers();

        if (Modifier.isInterface(modifiers))
            throw new UnsupportedOperationException(Strings.newBuilder("Interface can't be instantiated! Interface name: ")
                    .append(clazz.getName()).toString());
        else if (Modifier.isAbstract(modifiers))
            throw new UnsupportedOperationException(Strings.newBuilder("Abstract class can't be instantiated! Class name: ")
                    .append(clazz.getName()).toString());
    }

}
