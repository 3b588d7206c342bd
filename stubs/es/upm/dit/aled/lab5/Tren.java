// Stand-in for the lab's metro package (es.upm.dit.aled.lab5), written for the checks to run against.
package es.upm.dit.aled.lab5;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A train that runs its route once, logging each arrival and departure at Level.INFO with the
 * parameters {id, station}. It stays each station's stop time and travels 300 ms between stations.
 */
public class Tren extends Thread {
    private static final Logger LOGGER = Logger.getLogger(Tren.class.getName());
    private final List<Estacion> ruta;
    private Estacion estacion;

    public Tren(String id, List<Estacion> ruta) {
        super(id);
        this.ruta = ruta;
        this.estacion = ruta.get(0);
    }

    /** The station the train is at, or once it has left one, the one it is heading to. */
    public Estacion getEstacion() {
        return estacion;
    }

    @Override
    public void run() {
        try {
            long reloj = System.currentTimeMillis();
            for (int i = 1; ; i++) {
                LOGGER.log(Level.INFO, "{0} llega a la estacion {1}", new Object[] {getName(), estacion});
                if (estacion.entrar()) {
                    reloj = System.currentTimeMillis();
                }
                reloj += estacion.getTiempoParada();
                esperarHasta(reloj);
                estacion.salir();
                if (i == ruta.size()) {
                    return;
                }
                Estacion anterior = estacion;
                estacion = ruta.get(i);
                LOGGER.log(Level.INFO, "{0} sale de la estacion {1}", new Object[] {getName(), anterior});
                reloj += 300L;
                esperarHasta(reloj);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sleeps until the given time, so that the time spent logging is not added to the timetable. */
    private static void esperarHasta(long hora) throws InterruptedException {
        Thread.sleep(Math.max(0L, hora - System.currentTimeMillis()));
    }
}
