/*
 * Each constructor stores a different kind of object in the single untyped value field, and each
 * method casts value to the type it expects. A method therefore works only on a holder built by
 * the matching constructor; otherwise the cast fails at run time. The int constructor picks a
 * container by code, and the two-int constructor builds a grid of rows for the float accessors.
 * The Class constructor prepares a serialization constructor that newInstance later calls. The d
 * method decodes through stored Resources, and e copies an input stream into a file using a pooled
 * buffer.
 */
package app.util.reflect

import android.content.res.Resources
import android.util.Log

import androidx.compose.runtime.v_2
import androidx.compose.ui.graphics.AndroidCanvas

import io.grpc.internal.b1_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong

import org.objenesis.ObjenesisException

class ReflectiveHolder:
    w2.a_2,
    h3.b_2,
    b1_2,
    e8.a_2 {
    /**
     * Every constructor sets this field, and its runtime type decides which methods can be called.
     */
    var value:Any? = null

    constructor(value:Int){
        // For example, code 10 stores an AtomicLong that a() increments, and an unlisted code such
        // as 3 falls through to an ArrayDeque.
        when(value){
            2->{
                this.value = AndroidCanvas()
            }
            4->{
                this.value = HashMap<Any,Any>()
            }
            10->{
                this.value = AtomicLong()
            }
            11->{
                this.value = okhttp3.internal.connection.i_2(t7.d.h)
            }
            12->{
                this.value = LinkedHashSet<Any>()
            }
            else->{
                this.value = ArrayDeque<Any>()
            }
        }

    }
    constructor(length:Int,columns:Int){
        // Builds length rows, each created from columns; getFloat, getRow and setFloat index this
        // array by row.
        val zeros=Array(length) {
            v_2(
                columns
            )
        }
        value = zeros
    }
    constructor(resources: Resources){
        value = resources
    }
    constructor(connection: okhttp3.internal.connection.i_2){
        value = connection
    }
    constructor(clazz:Class<*>){
        // The factory is given Object's no-arg constructor, so instances made later run only that
        // constructor and not any declared by clazz.
        val objectConstructor = try {
            Object::class.java.getConstructor()
        } catch (e: NoSuchMethodException) {
            throw ObjenesisException(e)
        }
        val reflectionFactoryClass = try {
            // Only runtimes that ship this internal class get past this step. Every reflective
            // failure here and below is rethrown as ObjenesisException, so callers handle one
            // exception type.
            Class.forName("sun.reflect.ReflectionFactory")
        } catch (e: ClassNotFoundException) {
            throw ObjenesisException(e)
        }
        var factory = try {
            // This is a static accessor, so it is invoked with a null receiver.
            reflectionFactoryClass
                .getDeclaredMethod("getReflectionFactory").invoke(null)
        } catch (e: NoSuchMethodException) {
            throw ObjenesisException(e)
        } catch (e: IllegalAccessException) {
            throw ObjenesisException(e)
        } catch (e: IllegalArgumentException) {
            throw ObjenesisException(e)
        } catch (e: InvocationTargetException) {
            throw ObjenesisException(e)
        }
        val newConstructorForSerializationMethod = try {
            reflectionFactoryClass
                .getDeclaredMethod("newConstructorForSerialization",
                Class::class.java, Constructor::class.java)
        } catch (e: NoSuchMethodException) {
            throw ObjenesisException(e)
        }
        try {
            // Stores the generated constructor and makes it accessible so that newInstance can
            // call it.
            value = newConstructorForSerializationMethod.invoke(factory,
            clazz, objectConstructor) as Constructor<*>
            (value as Constructor<*>).setAccessible(true)
        } catch (e: IllegalArgumentException) {
            throw ObjenesisException(e)
        } catch (e: IllegalAccessException) {
            throw ObjenesisException(e)
        } catch (e: InvocationTargetException) {
            throw ObjenesisException(e)
        }
    }
    /**
     * The key argument is ignored, and only data is kept.
     */
    constructor(data:Any?,key:Int){
        value = data
    }
    constructor(){
        value = okhttp3.internal.connection.i_2(t7.d.h)
    }
    /**
     * Needs a holder built with code 10.
     */
    override fun a() {
        (value as AtomicLong).getAndAdd(+1)
    }

    //OPEN FUNCTIONS
    fun getFloat(row:Int,column:Int):Float{
       // Selects the row first, then looks up the column within that row.
       return (value as Array<v_2>)[row].a(column)
    }
    fun getRow(row: Int):v_2{
        return (value as Array<v_2>)[row]
    }

    //INSTANTIATOR IMPL OBJENISIS
    override fun newInstance(): Any {
        var instance: Any? = null
        try {
            // Any exception is wrapped in ObjenesisException, including a ClassCastException when
            // value is not a Constructor.
            instance = (value as Constructor<*>).newInstance()
        } catch (e: Exception) {
            throw ObjenesisException(e)
        }
        return instance!!
    }

    override fun d(
        resource: com.bumptech.glide.load.engine.s_2?,
        options: w2.d?
    ): com.bumptech.glide.load.engine.s_2? {
        // Needs a holder built with the Resources constructor.
        return com.bumptech.glide.load.resource.bitmap.d.e(value as Resources,resource)
    }

    //ENCODER
    override fun e(data: Any?, file: File?, options: w2.d?): Boolean {
        val stream = data as InputStream
        val byteArrayPool = value as com.bumptech.glide.load.engine.bitmap_recycle.b_2
        var success = false
        // Borrows a 65536-byte buffer from the pool, and the finally block returns it even when
        // the copy fails.
        val buffer = byteArrayPool.d(
            65536,
            ByteArray::class.java
        )
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            var read: Int
            // read returns -1 at end of stream, and each pass writes only the bytes actually read.
            while (stream.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }
            // Closing inside try counts a close failure as a failed encode; the finally block
            // closes again and ignores errors.
            fos.close()
            success = true
        } catch (e: IOException) {
            // An I/O error is logged only when debug logging is enabled, and the method then
            // returns false.
            if (Log.isLoggable(
                    "StreamEncoder",
                    Log.DEBUG
                )
            ) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            byteArrayPool.c(buffer)
        }
        return success
    }


    //SETTER
    fun setFloat(row:Int,column:Int,newValue:Float){
        ((value as Array<v_2>)[row].b as Array<Float>?)!![column] = newValue
    }

}
