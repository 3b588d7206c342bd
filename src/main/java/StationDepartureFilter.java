/*
 * Checks that train "id009" leaves stations in the order given at construction, using INFO records
 * containing " sale de la estacion ". On each departure, the next listed station is compared with
 * equals against simulation.tracker.getEstacion(), and the result is ANDed into
 * simulation.sequenceOk.
 */
import es.upm.dit.aled.lab5.Estacion;

import java.util.List;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class StationDepartureFilter implements Filter {

    final MetroSimulation simulation;
    private final List<Estacion> stations;
    /**
     * Index of the next expected station; it starts at 1, so the entry at index 0 is never
     * compared.
     */
    private int stationIndex;

    StationDepartureFilter(MetroSimulation simulation, List<Estacion> stationsToBeDepartedFrom) {
        this.simulation = simulation;

        this.stations=stationsToBeDepartedFrom;
        this.stationIndex=1;
    }

    @Override
    public boolean isLoggable(LogRecord record){
        if (record.getLevel() == Level.INFO &&
                record.getMessage().contains(" sale de la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) {

            if (record.getParameters()[0].equals("id009")) {
                simulation.sequenceOk = simulation.sequenceOk &&
                        stations.get(stationIndex++).equals(simulation.tracker.getEstacion());

                // Each matching departure is counted in arrivalCount.
                simulation.arrivalCount++;



            }
        }

        return true;
    }
}
