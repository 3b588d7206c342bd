// Stand-in for the lab's metro package (es.upm.dit.aled.lab5), written for the checks to run against.
package es.upm.dit.aled.lab5;

/**
 * A station with a name and a stop time in ms. It holds one train at a time: a train that finds it
 * taken waits until the train in it leaves.
 */
public class Estacion {
    private final String nombre;
    private final long tiempoParada;
    private boolean ocupada;

    public Estacion(String nombre, long tiempoParada) {
        this.nombre = nombre;
        this.tiempoParada = tiempoParada;
    }

    public long getTiempoParada() {
        return tiempoParada;
    }

    /** Takes the station, waiting while another train holds it; tells whether it had to wait. */
    public synchronized boolean entrar() throws InterruptedException {
        boolean espera = ocupada;
        while (ocupada) {
            wait();
        }
        ocupada = true;
        return espera;
    }

    public synchronized void salir() {
        ocupada = false;
        notifyAll();
    }

    @Override
    public String toString() {
        return nombre;
    }
}
