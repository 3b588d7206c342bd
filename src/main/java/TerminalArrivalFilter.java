import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class TerminalArrivalFilter implements Filter {
    final MetroSimulation simulation;

    TerminalArrivalFilter(MetroSimulation simulation) {
        this.simulation = simulation;
    }


    @Override
    public boolean isLoggable(LogRecord record){

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id0010_2") && record.getParameters()[1]  ==
                    simulation.metro.getLineaMetro(10).getEstaciones().get(simulation.metro.getLineaMetro(10).getEstaciones().size()-1)) {

                // "id0010_2" is checked against slot 4, so a stored 8000 accepts 7901 to 8099.
                simulation.sequenceOk = simulation.sequenceOk && Math.abs(record.getMillis() - simulation.lastArrivalTimes[4] ) < 100L;



            }

        }

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id004") && record.getParameters()[1]  ==
                    simulation.metro.getLineaMetro(10).getEstaciones().get(simulation.metro.getLineaMetro(10).getEstaciones().size()-1)) {

                // "id004" is checked against slot 0 rather than its own slot 4.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[0] ) < 100L;



            }

        }

        // Return always true
        return true;
    }
}
