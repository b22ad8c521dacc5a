/*
 * Sends one SMS through an HTTP gateway and returns the id the gateway assigns to it. sendSms
 * chooses a sender name, an SMSC configuration id and Basic credentials from the application id.
 * It posts these with the phone number, text and data coding as a UTF-8 form through
 * RestClientUtil, then reads result.id from the JSON reply. Spring injects the gateway URL into a
 * static field that every instance reads.
 */
package ge.msda.api.docflow.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class HttpSmsSender {

	/**
	 * Static, so instances created with new, as in main, see the value once Spring has injected it
	 * into the bean; until then it is null.
	 */
	private static String smsGatewayUrl;

	@Value("${sms-gateway.url}")
	public void setSmsGatewayUrl(String url) {
		smsGatewayUrl = url;
	}

	/**
	 * user:password pairs, Base64-encoded into the Basic Authorization header below.
	 */
	private static String AUTH_ENCODING_ARCHITECT = "architect:ARCHITECT_PASSWORD";
	private static String AUTH_ENCODING_HERMES = "hermes:HERMES_PASSWORD";
	private static String AUTH_ENCODING_AUCTION = "auction:AUCTION_PASSWORD";

	public Long sendSms(String phoneNumber, String smsText, Long applicationId) {
		// Data coding defaults to "0".
		return sendSms(phoneNumber, smsText, applicationId, "0");
	}

	public Long sendSms(String phoneNumber, String smsText, Long applicationId, String dataCoding) {
		String sourceAddress = null,
				smscConfigId = null,
				authorizationParams = null;


		// Only ids 1, 2 and 181 are mapped; for any other id all three values stay null.
		switch (applicationId.intValue()) {
			case 1:
				sourceAddress = "Auction";
				smscConfigId = "2";
				authorizationParams = AUTH_ENCODING_AUCTION;
				break;
			case 2:
				sourceAddress = "Architect";
				smscConfigId = "3";
				authorizationParams = AUTH_ENCODING_ARCHITECT;
				break;
			case 181:
				sourceAddress = "HERMESI";
				smscConfigId = "4";
				authorizationParams = AUTH_ENCODING_HERMES;
				break;
		}


		RestClientUtil restClientUtil = new RestClientUtil().buildPostClient(smsGatewayUrl);

		try {


			String encoding = Base64.getEncoder().encodeToString((authorizationParams).getBytes());

			restClientUtil.setHeader("Authorization", "Basic " + encoding);

			// setHeader replaces the application/json Content-Type that buildPostClient added, so
			// the gateway receives a form body.
			restClientUtil.setHeader("Content-Type", "application/x-www-form-urlencoded");
			restClientUtil.addHeader("Accept-Language", "en-US,en;q=0.8");
			restClientUtil.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/40.0.2214.93 Safari/537.36");

			List<NameValuePair> nameValuePairs = new ArrayList<>();
			nameValuePairs.add(new BasicNameValuePair("smscConfigId", smscConfigId));
			nameValuePairs.add(new BasicNameValuePair("sourceAddress", sourceAddress));
			nameValuePairs.add(new BasicNameValuePair("recipientAddress", phoneNumber));
			nameValuePairs.add(new BasicNameValuePair("text", smsText));
			nameValuePairs.add(new BasicNameValuePair("dataCoding", dataCoding));

			UrlEncodedFormEntity form = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");


			restClientUtil.setEntity(form);

			HttpResponse response = restClientUtil.post();
			// Reads the whole body into one string; line breaks are dropped, which JSON parsing
			// tolerates.
			BufferedReader rd = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));

			StringBuffer result = new StringBuffer();
			String line = "";
			while ((line = rd.readLine()) != null) {
				result.append(line);
			}


			// Expects a reply shaped like {"result":{"id":42}}, which yields 42.
			JSONObject jsonObject = new JSONObject(result.toString());
			JSONObject resultJSON = jsonObject.getJSONObject("result");
			Long remoteReturnId = resultJSON.getLong("id");

			return remoteReturnId;

		} catch (IOException e) {
			// I/O and JSON failures are only printed; the method then falls through and returns
			// null, so callers get a null id.
			e.printStackTrace();
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		return null;


	}

	/**
	 * Manual run outside Spring, using application 2.
	 */
	public static void main(String[] args) throws URISyntaxException {


		System.out.println("გაეშვა");
		HttpSmsSender smssender = new HttpSmsSender();

		smssender.sendSms("555000000", "mogesalmebat tb", 2L);
	}


}
