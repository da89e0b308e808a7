package util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Die kleine Schlüssel/Wert-Datei des Plugins (Ordner + Dateiname). Sie wird als
 * java.util.Properties in UTF-8 gelesen und geschrieben, jeder Wert als Text.
 */
public class FW {

	private final Path datei;
	private final Properties werte = new Properties();

	public FW(String ordner, String dateiName) {
		datei = Path.of(ordner, dateiName);
		if (Files.exists(datei)) {
			try (BufferedReader leser = Files.newBufferedReader(datei)) {
				werte.load(leser);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	//Gibt null für einen fehlenden Schlüssel
	public String getString(String key) {
		return werte.getProperty(key);
	}

	public double getDouble(String key) {
		return Double.parseDouble(getString(key));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}

	//Text, Zahlen und Wahrheitswerte werden als Text gespeichert
	public void setValue(String key, Object value) {
		werte.setProperty(key, String.valueOf(value));
	}

	public void save() {
		try {
			Files.createDirectories(datei.getParent());
			try (BufferedWriter schreiber = Files.newBufferedWriter(datei)) {
				werte.store(schreiber, null);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
