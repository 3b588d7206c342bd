// Stand-in for the lab's metro package (es.upm.dit.aled.lab5), written for the checks to run against.
package es.upm.dit.aled.lab5;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The metro network, read from a text file: each non-blank line is a line number, then that line's
 * station names in order. A name may end in ":MS" to give its stop time in ms, otherwise 100. A name
 * on several lines is one and the same station.
 */
public class Metro {
    private final Map<Integer, LineaMetro> lineas = new HashMap<>();

    public Metro(String fichero) throws IOException {
        Map<String, Estacion> estaciones = new HashMap<>();
        for (String linea : Files.readAllLines(Path.of(fichero))) {
            String[] campos = linea.trim().split("\\s+");
            if (campos[0].isEmpty()) {
                continue;
            }
            List<Estacion> paradas = new ArrayList<>();
            for (int i = 1; i < campos.length; i++) {
                String[] nombre = campos[i].split(":");
                paradas.add(estaciones.computeIfAbsent(nombre[0],
                        n -> new Estacion(n, nombre.length > 1 ? Long.parseLong(nombre[1]) : 100L)));
            }
            lineas.put(Integer.parseInt(campos[0]), new LineaMetro(paradas));
        }
    }

    public LineaMetro getLineaMetro(int numero) {
        return lineas.get(numero);
    }
}
