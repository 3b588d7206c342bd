// Stand-in for the lab's metro package (es.upm.dit.aled.lab5), written for the checks to run against.
package es.upm.dit.aled.lab5;

import java.util.List;

/** One metro line: its stations in order. */
public class LineaMetro {
    private final List<Estacion> estaciones;

    public LineaMetro(List<Estacion> estaciones) {
        this.estaciones = estaciones;
    }

    public List<Estacion> getEstaciones() {
        return estaciones;
    }
}
