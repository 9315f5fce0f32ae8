package ralnovik.common.loading.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ralnovik.common.config.GARBEVEXConfig;

public class LOTRTAURLHelper {

	/**
	 * The trimmed, non-blank lines of the text file at the URL; an empty array when it cannot be
	 * read. A URL under the default rank list base is read from GARBEVEXConfig.rankListBase.
	 */
	public static String[] getStringArrayFromURL(String url) {
		if (GARBEVEXConfig.rankListBase != null && url.startsWith(GARBEVEXConfig.DEFAULT_RANK_LIST_BASE)) {
			url = GARBEVEXConfig.rankListBase + url.substring(GARBEVEXConfig.DEFAULT_RANK_LIST_BASE.length());
		}
		List<String> lines = new ArrayList<>();
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					if (!line.trim().isEmpty()) {
						lines.add(line.trim());
					}
				}
			}
		} catch (Exception e) {
			System.err.println("Could not read " + url + ": " + e);
		}
		return lines.toArray(new String[0]);
	}
}
