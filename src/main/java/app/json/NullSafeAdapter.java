package app.json;

import java.io.IOException;
import stream.JsonReader2;
import stream.JsonWriter;

/**
 * Maps JSON null to Java null in both directions, so the delegate never receives a null.
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {
	
	public final TypeAdapter delegate;
	
	public NullSafeAdapter( TypeAdapter delegate ) 
	{
		this.delegate = delegate;
	}

	@Override
	public Object read(JsonReader2 in) throws IOException 
	{
		// 9 is the token for a JSON null
		if( in.peek() == 9 )
        {
            // Consumes the null token so the reader moves past it.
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
