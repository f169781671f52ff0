/*
 * Wraps another TypeAdapter so that JSON null reads as Java null and a Java null writes as JSON
 * null, while every other value goes to the delegate.
 */
package app.json;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NullSafeAdapter extends TypeAdapter<Object> {
	
	public final TypeAdapter delegate;
	
	public NullSafeAdapter( TypeAdapter delegate ) 
	{
		this.delegate = delegate;
	}

	@Override
	public Object read(JsonReader in) throws IOException 
	{
		if( in.peek() == JsonToken.NULL )
        {
            // The null token must be consumed so that the reader moves on to the next value.
            in.nextNull();
            return null;
        }
        return delegate.read(in);
	}

	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		if( value == null )
		{
			out.nullValue();
		}
		else
		{
			delegate.write( out, value );
		}
	}

}
