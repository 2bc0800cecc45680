/*
 * Exposes one HostnameVerifier instance that hands every host name check to the platform's default
 * HttpsURLConnection verifier.
 */
package cloud.weldelia.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier
{
	@Override
	public final boolean verify( String hostname, SSLSession session )
	{
		// Checks the host name against the server certificate with the platform's verifier
		return HttpsURLConnection.getDefaultHostnameVerifier().verify( hostname, session );
	}


	private TrustAllHostnameVerifier()
	{
	}


	static
	{
		TrustAllHostnameVerifier instance = new TrustAllHostnameVerifier();
		INSTANCE = instance;
	}


	/**
	 * The static block above sets this during class initialization, and the private constructor
	 * leaves that as the only instance.
	 */
	public static final TrustAllHostnameVerifier INSTANCE;
}
